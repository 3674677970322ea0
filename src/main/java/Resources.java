/*
 * Static art, fonts and Portuguese text tables, filled when the class is first used: the frame
 * image is read through load and two fonts are built at once, while the string tables are looked
 * up by unit class, stat or ability index. Game and Unit build menu rows from them, so "?-" +
 * unitNames[2] + level + " " + texts[0] gives "?-Dara Nv.1  PV:24/24", with two spaces because
 * texts[0] begins with one.
 */
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * The game's art, fonts and Portuguese text.
 */
public final class Resources
{
	/**
	 * Read while the class initializes, so a missing frame.png makes load's exception fail the
	 * first use of any member of Resources, not just this field.
	 */
	public static Image frameImage = load("/frame.png");
	/**
	 * TextFont only picks a system font, so the pixel height of both sizes depends on the phone.
	 */
	public static TextFont smallFont = new TextFont(Font.SIZE_SMALL);
	public static TextFont largeFont = new TextFont(Font.SIZE_MEDIUM);
	/**
	 * Flipped by row 4 of the title menu and row 3 of the field menu; MenusTest checks that
	 * loading a save leaves it as it was.
	 */
	public static boolean musicOn = true;

	//indexed by unit class
	public static String[] unitNames = {"Artur Nv.", "Lia Nv.", "Dara Nv.", "Tom\u00e9 Nv."};
	/**
	 * Indexed by unit class; Unit copies its entry into captions[13], which the locked battle
	 * summary shows, such as "Guerreiro" for class 0.
	 */
	public static String[] classNames = {"Guerreiro", "Arqueiro", "Mago", "Cl\u00e9rigo"};
	//read at level+1
	public static String[] rankNames = {"Recruta", "Soldado", "Cabo", "Sargento", "Tenente", "Capit\u00e3o", "Major"};

	//words and phrases the panels compose their lines from
	public static String[] texts = {
		" PV", ".", "PM", "Custo:", "Voltar", "Sair",
		"defesa", "ataque", "Atributos:", "Pontos a", "pontos", "gastar:",
		"Efeito:", "Escudo", "Barreira", "causa", "dano", "oponente",
		"f\u00edsico", "usando", "for\u00e7a contra", "escolhido", "unidos", "a um",
		"grupo", "reduz em", "a", "50", "de", "o",
		"todo o", "recebido", "em", "um turno", "A", "alvo",
		"o", "golpe tira PV", "e vida", "s\u00f3 causa", "b\u00f4nus no", "aumenta",
		"reduz", "precis\u00e3o contra", "Dura", "turnos", "ganha", "defesa",
		"%", "na", "chance", "esquiva do", "e na", "ao",
		"envenena", "de modo", "que", "perde vida", "a cada turno", "ignora",
		"total", "dispara flechas", "mira,", "atingir", "congela", "Golpe",
		"um tiro", "tira", "queima o", "perde", "do", "atingido,",
		"a mais de", "sofre", "normal.", "Vale tamb\u00e9m contra o", "a um choque", "cura o veneno do",
		"nada", " o paralisa.", "reduz", "os aliados", "Vida:", "Ataque:",
		"Experi\u00eancia:", "Posto:"
	};

	//a row a stat: its name, then the five lines of its description
	public static String[][] statTexts = {
		{"For\u00e7a", "Aumenta o dano", "dos ataques", "f\u00edsicos de", "espada e", "punhos."},
		{"Defesa", "Reduz o dano", "dos golpes", "recebidos de", "todo", "inimigo."},
		{"Agilidade", "Define a ordem", "dos turnos e a", "chance de", "esquivar", "de um golpe."},
		{"Magia", "Aumenta o poder", "das magias", "de ataque e", "de cura e o", "PM m\u00e1ximo."},
		{"Sorte", "Aumenta a", "chance de", "golpes cr\u00edticos", "e de achar", "itens."}
	};

	//0-3, 4-7, 8-11 and 12-15 belong to the unit classes 0 to 3; 17 and 18 every unit has
	public static String[] abilityTitles = {
		"Dreno", "Golpe Forte", "F\u00faria", "Guarda", "Flecha Dupla", "Veneno",
		"Tiro Fatal", "Chuva", "Chamas", "Gelo", "Escudo", "Trov\u00e3o",
		"Cura", "Ant\u00eddoto", "Barreira", "B\u00ean\u00e7\u00e3o", "Fuga", "Atacar",
		"Defender"
	};

	/**
	 * Turns the checked IOException into an unchecked exception, so static initializers and the
	 * Game constructor can load images without a try block.
	 */
	public static Image load(String path)
	{
		try
		{
			return Image.createImage(path);
		}
		catch (IOException e)
		{
			// Only the path is kept as the message; the IOException itself is not attached.
			throw new RuntimeException(path);
		}
	}
}
