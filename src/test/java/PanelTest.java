/*
 * Opens the unit panels from a new game's field menu and checks their rows, the pixels they draw
 * and how keys move, open and close them. field starts a new game in the Auto slot and closes its
 * stage message, leaving the field menu on screen.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class PanelTest
{
	static MenuPanel menu(MainCanvas canvas)
	{
		return canvas.game.menu;
	}

	/** a new game in slot Auto, on its field menu */
	static MainCanvas field()
	{
		MainCanvas canvas = Phone.restart();
		MenusTest.choose(canvas, 0);
		Phone.press(canvas, Canvas.FIRE, 1);
		return canvas;
	}

	@Test
	public void statusViewShowsTheUnitDetailsAndRepaintsOnlyAroundTheCursor()
	{
		MainCanvas canvas = field();
		MenusTest.choose(canvas, 0);
		String[] items = menu(canvas).items;
		// The status view's first selectable row is 5, the first stat.
		assertEquals(5, menu(canvas).selectedIndex);
		assertEquals("        PV:42/42", items[1]);
		assertEquals("       PM:12/12", items[2]);
		assertEquals("?+[9] For\u00e7a", items[5]);
		assertEquals("gastar:3", items[11]);
		//the effect icon of id 31, cut from the placeholder
		int x = menu(canvas).left - 2 + 105;
		int y = (menu(canvas).top >> 3) - 2 + 50;
		assertEquals(0x40A040, Phone.pixel(canvas, x + 10, y + 8));

		//a mark far from the cursor survives the move, but not a full repaint
		Graphics g = canvas.buffer.getGraphics();
		g.setColor(0xFF00FF);
		g.fillRect(x + 10, y + 8, 1, 1);
		// A move on the unit panel skips the black fill, so the mark far from the new row stays;
		// the next paint clears collapsed again.
		Phone.press(canvas, Canvas.DOWN, 1);
		assertEquals(6, menu(canvas).selectedIndex);
		assertFalse(menu(canvas).collapsed);
		assertEquals(0xFF00FF, Phone.pixel(canvas, x + 10, y + 8));

		Phone.press(canvas, Canvas.FIRE, 1);
		assertTrue(menu(canvas).editing);
		// Row 6 is the second stat, so its detail page is titled with statTexts[1].
		assertEquals("       Defesa", items[2]);
		// The detail page is a full repaint, which covers the mark.
		assertEquals(0x555555, Phone.pixel(canvas, x + 10, y + 8));
		Phone.press(canvas, Canvas.FIRE, 1);
		assertFalse(menu(canvas).editing);

		Phone.press(canvas, Canvas.DOWN, 9);
		// Nine DOWNs from row 6 stop at lastRow 11.
		assertEquals(11, menu(canvas).selectedIndex);
		Phone.press(canvas, Canvas.FIRE, 1);
		// Row 11 is at least 10, so FIRE goes back to the menu the panel came from, here the field
		// menu.
		assertEquals("Status", menu(canvas).items[0]);
	}

	@Test
	public void partyChoiceOpensEachClassAbilities()
	{
		MainCanvas canvas = field();
		for (int c = 3; c >= 0; c--)
		{
			MenusTest.choose(canvas, 4);
			assertTrue(Game.readOnly);
			// Row 6 is unit 2, the Dara unit, whatever unit is selected.
			assertEquals("?-Dara Nv.1  PV:24/24", menu(canvas).items[6]);
			// The party rows start at 4, so this selects unit c.
			MenusTest.choose(canvas, c);
			assertEquals(c, Game.selectedUnit);
			assertFalse(Game.readOnly);

			MenusTest.choose(canvas, 1);
			String[] items = menu(canvas).items;
			// Row 4 is abilityLabels[0] and row 7 abilityLabels[3], the class's second ability.
			assertEquals("?xAtacar", items[4]);
			assertEquals("?-" + Resources.abilityTitles[Unit.classTitles[c][1]], items[7]);
			Phone.press(canvas, Canvas.DOWN, 3);
			Phone.press(canvas, Canvas.FIRE, 1);
			assertEquals("       " + Resources.abilityTitles[Unit.classTitles[c][1]], items[2]);
			Phone.press(canvas, Canvas.FIRE, 1);
			// Four DOWNs from row 7 reach row 11, which closes the panel.
			Phone.press(canvas, Canvas.DOWN, 4);
			Phone.press(canvas, Canvas.FIRE, 1);
		}
	}

	@Test
	public void battleStatusIsLockedSummary()
	{
		MainCanvas canvas = field();
		MenusTest.choose(canvas, 5);
		MenusTest.choose(canvas, 4);
		String[] items = menu(canvas).items;
		assertTrue(menu(canvas).locked);
		// A locked panel opens with firstRow 10, so only rows 10 and 11 can be reached.
		assertEquals(10, menu(canvas).selectedIndex);
		assertEquals("       Guerreiro", items[2]);
		assertEquals("Vida: 42/42 PV", items[4]);
		assertEquals("Ataque: 6-10", items[6]);
		// Rank names are read at level + 1, so level 1 shows rankNames[2].
		assertEquals("Posto: Cabo.", items[8]);
		Phone.press(canvas, Canvas.UP, 1);
		assertEquals(10, menu(canvas).selectedIndex);
		Phone.press(canvas, Canvas.FIRE, 1);
		// The panel was opened from the battle menu, so closing it goes back there.
		assertEquals("Mover", menu(canvas).items[0]);
	}
}
