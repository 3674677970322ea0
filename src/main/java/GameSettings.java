/**
 * What a save keeps beside the stage and the map: counters, flags, volumes and its last flag; vibration is kept in slot 4.
 */
public final class GameSettings
{
	public static int[][] counters = new int[4][2];
	//one row per map exit, all rows one length
	public static int[][] flags = new int[2][4];
	//music, effects, voice
	public static int[] volumes = {70, 70, 70};
	public static boolean vibration = true;
	//the last flag of a saved game, saveState's autoLoadStage_
	public static boolean autoLoadStage;
}
