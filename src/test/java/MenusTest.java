/*
 * Drives the game through the emulated phone's keys and checks menu rows, unit flags, pixels of
 * the offscreen buffer and what a save brings back. Each test starts from Phone.restart, which
 * empties the save stores and builds a canvas on the title menu; building a second MainCanvas
 * shows the title menu again, so loading is tested through the same rows a player chooses.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class MenusTest
{
	static String row(MainCanvas canvas, int i)
	{
		return canvas.game.menu.items[i];
	}

	/** the white and yellow pixels of a row's text */
	static int textPixels(MainCanvas canvas, int i)
	{
		MenuPanel menu = canvas.game.menu;
		// menu.top holds the top times eight, so >> 3 gives pixels; rows start 5 pixels down and
		// are 8 apart, so a top of 320 puts row 2 at 40 + 5 + 16 = 61.
		int y = (menu.top >> 3) + 5 + 8 * i;
		return Phone.count(canvas, menu.left, y, menu.width, 8, 0xFFFFFF) + Phone.count(canvas, menu.left, y, menu.width, 8, 0xEFCE52);
	}

	/** chooses row on the menu on screen */
	static void choose(MainCanvas canvas, int row)
	{
		// Ten UPs push the bar to firstRow from any row of these menus, so the row reached is
		// firstRow plus row, held at lastRow.
		Phone.press(canvas, Canvas.UP, 10);
		Phone.press(canvas, Canvas.DOWN, row);
		Phone.press(canvas, Canvas.FIRE, 1);
	}

	@Test
	public void newGameWinsABattleSavesAndLoadsAgain() throws Exception
	{
		MainCanvas canvas = Phone.restart();
		choose(canvas, 1);
		assertEquals("Fase 1", row(canvas, 0));
		// showMessage gives its panel first and last row 100, so no row is highlighted.
		assertEquals(100, canvas.game.menu.selectedIndex);
		// A message closes on any key, not only FIRE.
		Phone.press(canvas, Canvas.LEFT, 1);
		assertEquals("Batalha", row(canvas, 5));

		choose(canvas, 5);
		assertTrue(Game.instance.inBattle);
		for (int i = 0; i < 4; i++)
		{
			assertEquals(i, Game.selectedUnit);
			// Waiting passes the turn on; after the fourth unit waits the battle is won and the
			// stage goes up to 2.
			choose(canvas, 3);
		}
		assertFalse(Game.instance.inBattle);
		assertEquals("Vit\u00f3ria!", row(canvas, 0));
		assertEquals("Fase 2", row(canvas, 1));
		Phone.press(canvas, Canvas.FIRE, 1);
		choose(canvas, 2);
		assertEquals("Jogo salvo", row(canvas, 0));

		// Changed so that the stage seen after loading can only come from the save.
		GameState.stage = 7;
		canvas = new MainCanvas();
		assertEquals("Slot 1", row(canvas, 1));
		assertEquals("Slot 2 (vazio)", row(canvas, 2));
		//the title menu closed the stores it looked at
		RecordStore.deleteRecordStore(SaveSlots.slotPaths[2]);
		choose(canvas, 1);
		assertEquals("Fase 2", row(canvas, 0));
		// Stage 2 uses stageTable[1], whose two exits the loaded map must have.
		assertEquals(GameWorld.stageTable[1][1].length, GameWorld.currentMap.exits.length);
	}

	@Test
	public void battleRowsTurnBlackAndDoNothing()
	{
		MainCanvas canvas = Phone.restart();
		choose(canvas, 0);
		Phone.press(canvas, Canvas.FIRE, 1);
		choose(canvas, 5);
		Unit unit = Game.instance.units[0];
		MenuPanel menu = canvas.game.menu;

		choose(canvas, 0);
		assertTrue(unit.moved);
		// A moved unit's Mover row has no white or yellow text pixels left.
		assertEquals(0, textPixels(canvas, 0));
		assertTrue(textPixels(canvas, 1) > 0);
		choose(canvas, 2);
		assertTrue(unit.acted);
		for (int i = 0; i < 3; i++)
		{
			assertEquals("row " + i, 0, textPixels(canvas, i));
		}
		choose(canvas, 0);
		// Choosing rows already drawn black changes nothing, so the turn stays with unit 0.
		choose(canvas, 1);
		assertEquals(0, Game.selectedUnit);
		choose(canvas, 3);
		assertFalse(unit.moved || unit.acted);
		assertEquals(1, Game.selectedUnit);
	}

	@Test
	public void saveKeepsStageCountersFlagsMapVolumesAndTheLastFlag()
	{
		MainCanvas canvas = Phone.restart();
		// Row 3 is slot 3, empty after restart, so a new game starts there.
		choose(canvas, 3);
		Phone.press(canvas, Canvas.FIRE, 1);
		GameState.stage = 2;
		GameWorld.makeMap(2);
		GameSettings.counters[3][1] = 41;
		GameSettings.flags[1][3] = 9;
		GameSettings.volumes[2] = 33;
		Resources.musicOn = false;
		GameSettings.autoLoadStage = true;
		choose(canvas, 2);

		GameSettings.counters[3][1] = 0;
		GameSettings.flags[1][3] = 0;
		GameSettings.volumes[2] = 0;
		Resources.musicOn = true;
		GameSettings.autoLoadStage = false;
		canvas = new MainCanvas();
		choose(canvas, 3);

		assertEquals("Fase 2", row(canvas, 0));
		assertEquals(41, GameSettings.counters[3][1]);
		assertEquals(9, GameSettings.flags[1][3]);
		assertEquals(33, GameSettings.volumes[2]);
		//loading leaves the music as the player set it
		assertTrue(Resources.musicOn);
		assertTrue(GameSettings.autoLoadStage);
		//three entries and two exits, each type, region and bounds
		assertEquals(3 * 26 + 2 * 18, GameState.savedEntries.size());
		assertEquals(new Integer(101), GameState.savedEntries.elementAt(0));
		assertEquals(new Integer(3), GameState.savedEntries.elementAt(1));
		// The first bound's x is region * 16 for its row 0, here 48.
		assertEquals(new Integer(3 * 16), GameState.savedEntries.elementAt(2));
		assertEquals(new Integer(102), GameState.savedEntries.elementAt(3 * 26));
		// The second exit's region, 8, follows its type 18 values after the first exit begins.
		assertEquals(new Integer(8), GameState.savedEntries.elementAt(3 * 26 + 18 + 1));
	}

	@Test
	public void vibrationIsKeptInTheSettingsSlot()
	{
		MainCanvas canvas = Phone.restart();
		boolean before = GameSettings.vibration;
		choose(canvas, 0);
		Phone.press(canvas, Canvas.FIRE, 1);
		// Row 6 flips vibration and saves it to slot 4 at once.
		choose(canvas, 6);
		assertEquals("Vibra\u00e7\u00e3o" + (before ? "( )" : "(X)"), row(canvas, 6));

		GameSettings.vibration = before;
		GameMIDlet midlet = new GameMIDlet();
		// The fresh MIDlet reads slot 4 on start, bringing back the flipped value over the one
		// reset above.
		midlet.startApp();
		assertEquals(!before, GameSettings.vibration);
		MenusTest.choose(midlet.canvas, 0);
		Phone.press(midlet.canvas, Canvas.FIRE, 1);
		assertEquals("Vibração" + (before ? "( )" : "(X)"), row(midlet.canvas, 6));
	}

	@Test
	public void aStoreOfUnderTwoBytesIsDeletedAndEmpty() throws Exception
	{
		Phone.restart();
		RecordStore rs = RecordStore.openRecordStore(SaveSlots.slotPaths[2], true);
		// One byte is below the size a save needs.
		rs.addRecord(new byte[1], 0, 1);
		rs.closeRecordStore();

		MainCanvas canvas = new MainCanvas();
		assertEquals("Slot 2 (vazio)", row(canvas, 2));
		String[] names = RecordStore.listRecordStores();
		for (int i = 0; names != null && i < names.length; i++)
		{
			assertFalse(names[i].equals(SaveSlots.slotPaths[2]));
		}
	}
}
