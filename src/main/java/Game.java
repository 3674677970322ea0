import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game: the party, the stage being played and the menu on screen, which the keys go to.
 */
public final class Game
{
	public static Game instance;
	public static boolean abilityView = false;
	public static boolean readOnly = false;
	public static boolean narrowLayout = false;
	public static int selectedUnit = 0;

	//the menus a screen can show
	public static final int TITLE = 0, MESSAGE = 1, FIELD = 2, BATTLE = 3, PANEL = 4, PARTY = 5;

	public boolean inBattle = false;
	public Image iconImage;
	public Unit[] units;
	public int width, height;
	public int screen;
	//the save slot the game is played in
	public int slot;
	public MenuPanel menu;
	public int menuStage;
	//the rows UP and DOWN move over
	public int firstRow, lastRow;
	//the menu a unit panel goes back to
	public int panelReturn;

	public Game(int w, int h)
	{
		instance = this;
		width = w;
		height = h;
		iconImage = Resources.load("/icons.png");
		newUnits();
		showTitle();
	}

	/** a value kept in tenths, as the player reads it: 15 gives "1,5" */
	public static String format(int tenths)
	{
		return (tenths / 10) + "," + (tenths % 10);
	}

	public void newUnits()
	{
		units = new Unit[4];
		for (int i = 0; i < units.length; i++)
		{
			units[i] = new Unit(i);
		}
		selectedUnit = 0;
	}

	/** a framed list of rows in the middle of the screen */
	public void showMenu(int screen_, String[] rows, int style, int first, int last)
	{
		int w = Math.min(136, width - 8);
		int h = rows.length * 8 + 14;
		show(screen_, 0, new MenuPanel((width - w) / 2, ((height - h) / 2) << 3, w, h, first, 0, rows, style), first, last);
	}

	/** puts panel on screen, drawn at the given MenuPanel stage; UP and DOWN move over rows first to last */
	public void show(int screen_, int stage, MenuPanel panel, int first, int last)
	{
		screen = screen_;
		menuStage = stage;
		menu = panel;
		firstRow = first;
		lastRow = last;
	}

	public void showTitle()
	{
		String[] rows = {"Auto", "Slot 1", "Slot 2", "Continuar", "M\u00fasica"};
		for (int i = 0; i < 4; i++)
		{
			if (SaveSlots.isSlotEmpty(i)) rows[i] += " (vazio)";
		}
		showMenu(TITLE, rows, 0, 0, 4);
	}

	/** lines without a highlight, closed by any key */
	public void showMessage(String[] lines)
	{
		showMenu(MESSAGE, lines, 1, 100, 100);
		//style 1 fills 222 by 222 pixels from the panel's top left, so the panel starts there
		menu.left = 1;
		menu.top = 1 << 3;
	}

	public void showField()
	{
		//row 3 is drawn as the music toggle
		String[] rows = {"Status", "Habilidades", "Salvar", null, "Unidades", "Batalha",
			"Vibra\u00e7\u00e3o" + (GameSettings.vibration ? "(X)" : "( )")};
		showMenu(FIELD, rows, 0, 0, 6);
	}

	public void showBattle()
	{
		showMenu(BATTLE, new String[] {"Mover", "Atacar", "Habilidade", "Esperar", "Status"}, 0, 0, 4);
	}

	/** the large panel, sized to the frame MenuPanel draws */
	public void showPanel(int stage, String[] items, int first, int last)
	{
		show((stage == 2) ? PANEL : PARTY, stage, new MenuPanel((width - 128) / 2, ((height - 128) / 2) << 3, 128, 128, first, 0, items, 0), first, last);
	}

	/** the selected unit's status or abilities, or in battle its locked summary */
	public void openPanel(boolean abilities, boolean lock)
	{
		String[] items = new String[16];
		for (int i = 0; i < items.length; i++)
		{
			items[i] = " ";
		}
		abilityView = abilities;
		panelReturn = screen;
		showPanel(2, items, lock ? 10 : (abilities ? 4 : 5), 11);
		menu.locked = lock;
	}

	public void openParty()
	{
		String[] items = {" ", "       Unidades", " ", " ", null, null, null, null};
		for (int i = 0; i < units.length; i++)
		{
			items[i + 4] = "?-" + Resources.unitNames[units[i].unitClass] + units[i].level + " " + Resources.texts[0] + ":" + units[i].hp + "/" + units[i].maxHp;
		}
		readOnly = true;
		showPanel(1, items, 4, 7);
		menu.selectedIndex = 4 + selectedUnit;
	}

	public void paint(Graphics g)
	{
		if (!menu.collapsed)
		{
			g.setColor(0);
			g.fillRect(0, 0, width, height);
		}
		menu.paintMenu(menuStage, (screen == TITLE || screen == MESSAGE) ? null : units[selectedUnit], g);
		menu.collapsed = false;
	}

	public void keyPressed(int action)
	{
		int row = menu.selectedIndex;

		if (screen == MESSAGE)
		{
			showField();
		}
		else if (menu.editing)
		{
			//a detail page is closed by FIRE
			if (action == Canvas.FIRE) menu.editing = false;
		}
		else if (action == Canvas.UP || action == Canvas.DOWN)
		{
			menu.selectedIndex = Math.max(firstRow, Math.min(lastRow, row + ((action == Canvas.UP) ? -1 : 1)));
			//a unit panel redraws only the rows around the selection
			menu.collapsed = (screen == PANEL);
		}
		else if (action == Canvas.FIRE)
		{
			choose(row, units[selectedUnit]);
		}
	}

	/** what FIRE does on a row of the menu on screen */
	public void choose(int row, Unit unit)
	{
		if (screen == TITLE)
		{
			if (row == 4)
			{
				Resources.musicOn = !Resources.musicOn;
				return;
			}
			slot = row;
			if (SaveSlots.isSlotEmpty(slot))
			{
				GameState.stage = 1;
				newUnits();
			}
			else
			{
				SaveSlots.loadState(slot);
			}
			GameWorld.makeMap(GameState.stage);
			showMessage(new String[] {"Fase " + GameState.stage});
		}
		else if (screen == FIELD)
		{
			if (row == 0 || row == 1)
			{
				openPanel(row == 1, false);
			}
			else if (row == 2)
			{
				showMessage(new String[] {SaveSlots.saveState(slot, GameSettings.autoLoadStage) ? "Jogo salvo" : "Erro ao salvar"});
			}
			else if (row == 3)
			{
				Resources.musicOn = !Resources.musicOn;
			}
			else if (row == 4)
			{
				openParty();
			}
			else if (row == 5)
			{
				inBattle = true;
				selectedUnit = 0;
				showBattle();
			}
			else
			{
				GameSettings.vibration = !GameSettings.vibration;
				SaveSlots.saveState(4, false);
				showField();
				menu.selectedIndex = 6;
			}
		}
		else if (screen == BATTLE)
		{
			//rows MenuPanel draws black do nothing
			if (row == 0 && !unit.moved && !unit.acted)
			{
				unit.moved = true;
			}
			else if ((row == 1 || row == 2) && !unit.acted)
			{
				unit.acted = true;
			}
			else if (row == 3)
			{
				unit.moved = false;
				unit.acted = false;
				menu.selectedIndex = 0;
				selectedUnit++;
				if (selectedUnit == units.length)
				{
					//the last unit has waited: the battle is won
					selectedUnit = 0;
					inBattle = false;
					GameState.stage++;
					GameWorld.makeMap(GameState.stage);
					showMessage(new String[] {"Vit\u00f3ria!", "Fase " + GameState.stage});
				}
			}
			else if (row == 4)
			{
				openPanel(false, true);
			}
		}
		else if (screen == PANEL)
		{
			if (row < 10)
			{
				//a stat or ability row opens its detail page
				menu.editing = true;
			}
			else if (panelReturn == BATTLE)
			{
				showBattle();
			}
			else
			{
				showField();
			}
		}
		else
		{
			selectedUnit = row - 4;
			readOnly = false;
			showField();
		}
	}
}
