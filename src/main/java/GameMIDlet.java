import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The class the phone starts: it loads the settings slot and shows the game's canvas.
 */
public final class GameMIDlet extends MIDlet
{
	public MainCanvas canvas;

	protected void startApp()
	{
		if (canvas == null)
		{
			SaveSlots.loadState(4);
			canvas = new MainCanvas();
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}
}
