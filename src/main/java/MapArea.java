/**
 * An entry or exit of a map: its region and the rectangles (x, y, width, height) it covers.
 */
public final class MapArea
{
	public int region;
	public int[][] bounds;
}
