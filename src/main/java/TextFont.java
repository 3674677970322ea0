import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's text, drawn with one of the phone's own fonts.
 */
public final class TextFont
{
	public Font font;

	public TextFont(int size)
	{
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, size);
	}

	/** draws text with its top left at x, y in the low 24 bits of argb */
	public void drawText(String text, int x, int y, int argb, Graphics g)
	{
		g.setFont(font);
		g.setColor(argb & 0xFFFFFF);
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
