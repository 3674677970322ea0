/**
 * The map of a stage, with its entries and exits.
 */
public final class GameWorld
{
	public static GameWorld currentMap;

	//per stage: the regions of its entries (0 for an unused one), then those of its exits
	public static final int[][][] stageTable = {
		{{1, 2, 0}, {7}},
		{{3, 4, 5}, {7, 8}},
		{{6, 0, 2}, {8}}
	};

	public MapArea[] entries;
	public MapArea[] exits;

	/** makes currentMap the map of the given stage; the stages go round the table */
	public static void makeMap(int stage)
	{
		int[][] row = stageTable[(stage - 1) % stageTable.length];
		currentMap = new GameWorld();
		currentMap.entries = areas(row[0], 6);
		currentMap.exits = areas(row[1], 4);
	}

	/** an area a region, each with rows rectangles; an unused area keeps its bounds all zero */
	public static MapArea[] areas(int[] regions, int rows)
	{
		MapArea[] list = new MapArea[regions.length];
		for (int i = 0; i < regions.length; i++)
		{
			list[i] = new MapArea();
			list[i].region = regions[i];
			list[i].bounds = new int[rows][4];
			for (int r = 0; regions[i] != 0 && r < rows; r++)
			{
				list[i].bounds[r][0] = regions[i] * 16 + r * 2;
				list[i].bounds[r][1] = r * 8 + 1;
				list[i].bounds[r][2] = 8;
				list[i].bounds[r][3] = 8;
			}
		}
		return list;
	}
}
