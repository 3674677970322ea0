/**
 * A unit of the player's party, made with the stats and abilities of its class.
 */
public final class Unit
{
	public boolean moved = false;
	public boolean acted = false;
	//a row an effect on the unit: its id, then the turns it lasts
	public int[][] effects;
	public int unitClass, level, hp, maxHp, mp, maxMp;
	//a row an ability: [2] its cost in MP; [1], [4], [5] and [6] the figures its detail page shows
	public int[][] abilities;
	public String[] abilityLabels;
	public String[] captions;
	public int activeSlot;
	public int statPoints, strength, defense, agility, magic, luck;
	public int attackMin, attackMax, experience;

	//per class: maxHp, maxMp, strength, defense, agility, magic, luck, attackMin, attackMax, statPoints
	public static final int[][] classStats = {
		{42, 12, 9, 8, 5, 2, 4, 6, 10, 3},
		{30, 16, 6, 5, 9, 3, 6, 4, 8, 0},
		{24, 30, 2, 3, 5, 10, 5, 2, 5, 0},
		{28, 26, 4, 5, 4, 8, 7, 3, 6, 0}
	};

	//per class, its four abilities; Golpe Forte's [4] is kept in tenths
	public static final int[][][] classAbilities = {
		{{0, 0, 5, 0, 20, 0, 0}, {0, 0, 8, 0, 15, 3, 0}, {0, 0, 6, 0, 2, 2, 0}, {0, 0, 9, 0, 0, 20, 3}},
		{{0, 0, 5, 0, 20, 30, 0}, {0, 0, 8, 0, 3, 0, 0}, {0, 0, 0, 0, 0, 50, 0}, {0, 0, 9, 0, 20, 30, 0}},
		{{0, 0, 5, 0, 20, 3, 0}, {0, 0, 8, 0, 15, 3, 0}, {0, 0, 6, 0, 30, 2, 0}, {0, 0, 9, 0, 2, 0, 0}},
		{{0, 0, 5, 0, 30, 0, 0}, {0, 10, 8, 0, 0, 0, 0}, {0, 0, 6, 0, 30, 2, 0}, {0, 0, 9, 0, 25, 3, 0}}
	};

	//per class, the abilityTitles of its four abilities
	public static final int[][] classTitles = {{0, 1, 2, 3}, {4, 5, 6, 7}, {9, 8, 10, 11}, {12, 13, 14, 15}};

	public Unit(int unitClass_)
	{
		int[] stats = classStats[unitClass_];
		unitClass = unitClass_;
		level = 1;
		hp = maxHp = stats[0];
		mp = maxMp = stats[1];
		strength = stats[2];
		defense = stats[3];
		agility = stats[4];
		magic = stats[5];
		luck = stats[6];
		attackMin = stats[7];
		attackMax = stats[8];
		statPoints = stats[9];
		abilities = classAbilities[unitClass_];

		abilityLabels = new String[7];
		abilityLabels[0] = Resources.abilityTitles[17];
		abilityLabels[1] = Resources.abilityTitles[18];
		for (int k = 0; k < 4; k++)
		{
			abilityLabels[k + 2] = Resources.abilityTitles[classTitles[unitClass_][k]];
		}
		//not learned yet
		abilityLabels[6] = " ";
		activeSlot = 4;

		captions = new String[14];
		captions[13] = Resources.classNames[unitClass_];

		//the warrior starts blessed (effect 31) for three turns
		effects = (unitClass_ == 0) ? new int[][] {{31, 3}} : new int[0][];
	}
}
