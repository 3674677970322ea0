import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's screen: each frame is drawn into an offscreen image, which is then copied to the
 * screen; keys go to the game as game actions.
 */
public final class MainCanvas extends Canvas
{
	public static int screenHeight;
	public Image buffer;
	public Game game;

	public MainCanvas()
	{
		setFullScreenMode(true);
		screenHeight = getHeight();
		Game.narrowLayout = getWidth() < 176;
		buffer = Image.createImage(getWidth(), screenHeight);
		game = new Game(getWidth(), screenHeight);
		render();
	}

	/** draws the next frame over the last one kept in buffer */
	public void render()
	{
		game.paint(buffer.getGraphics());
		repaint();
	}

	protected void paint(Graphics g)
	{
		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	protected void keyPressed(int keyCode)
	{
		game.keyPressed(getGameAction(keyCode));
		render();
	}
}
