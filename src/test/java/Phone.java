import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game once in MicroEmulator's headless phone, as the phone does, and presses keys on its canvas.
 */
public final class Phone
{
	public static GameMIDlet midlet;

	public static MainCanvas start()
	{
		if (midlet == null)
		{
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "GameMIDlet"});
			midlet = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
		}
		return midlet.canvas;
	}

	/** empties every save slot, then opens the game again on its title menu */
	public static MainCanvas restart()
	{
		start();
		for (int i = 0; i < SaveSlots.slotPaths.length; i++)
		{
			try
			{
				RecordStore.deleteRecordStore(SaveSlots.slotPaths[i]);
			}
			catch (Exception e)
			{
			}
		}
		return new MainCanvas();
	}

	public static void press(MainCanvas canvas, int action, int times)
	{
		for (int i = 0; i < times; i++)
		{
			canvas.keyPressed(canvas.getKeyCode(action));
		}
	}

	/** how many pixels of the rectangle have the colour */
	public static int count(MainCanvas canvas, int x, int y, int w, int h, int colour)
	{
		int[] rgb = new int[w * h];
		int n = 0;
		canvas.buffer.getRGB(rgb, 0, w, x, y, w, h);
		for (int i = 0; i < rgb.length; i++)
		{
			if ((rgb[i] & 0xFFFFFF) == colour) n++;
		}
		return n;
	}

	public static int pixel(MainCanvas canvas, int x, int y)
	{
		int[] rgb = new int[1];
		canvas.buffer.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}
}
