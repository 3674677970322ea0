import java.util.Vector;

/**
 * The stage the game is at, and the map blocks read back from a save.
 */
public final class GameState
{
	public static int stage = 1;
	//type, region and bounds of each map entry and exit, as loadState reads them
	public static Vector savedEntries = new Vector();
}
