/*
 * Checks the title menu the phone shows first: the grey frame corner, the dark red bar on row 0
 * with row 1 grey, the bar moving down with DOWN, and UP stopping at row 0.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class TitleMenuTest
{
	@Test
	public void phoneStartsOnTheFramedTitleMenuAndUpDownMoveTheBar()
	{
		MainCanvas canvas = Phone.start();
		MenuPanel menu = canvas.game.menu;
		int x = menu.left + 8;
		// top >> 3 turns top into pixels; ten more pixels fall inside row 0.
		int row0 = (menu.top >> 3) + 4 + 2 + 4;

		assertEquals("Slot 1 (vazio)", menu.items[1]);
		assertEquals(0xC0C0C0, Phone.pixel(canvas, menu.left, menu.top >> 3));
		assertEquals(0x800000, Phone.pixel(canvas, x + 60, row0));
		assertEquals(0x555555, Phone.pixel(canvas, x + 60, row0 + 8));

		Phone.press(canvas, Canvas.DOWN, 1);
		assertEquals(1, menu.selectedIndex);
		assertEquals(0x555555, Phone.pixel(canvas, x + 60, row0));
		assertEquals(0x800000, Phone.pixel(canvas, x + 60, row0 + 8));

		Phone.press(canvas, Canvas.UP, 3);
		assertEquals(0, menu.selectedIndex);
	}
}
