import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class SaveSlots
{
	
	//record store names, one per save slot; slot 4 holds the global settings
	public static final String[] slotPaths = {"/auto","/slot1","/slot2","/continue","/music"};

	public static boolean isSlotEmpty(int slot_)
	{
		try
		{
			RecordStore rs;
			// Opening with create set to true makes the store if it is absent, so a slot never
			// saved counts as empty instead of throwing.
			rs = RecordStore.openRecordStore(slotPaths[slot_],true);

			if (rs.getNumRecords()>0)
			{
				System.out.println("rs.getNumRecords() = "+rs.getNumRecords());
				System.out.println("slot = "+slot_);
				System.out.println("getNextRecordID() = "+rs.getNextRecordID());
				System.out.println("getSize() = "+rs.getSize());
				// A store that has records but reports under 2 bytes is deleted.
				if (rs.getSize()<2)
				{
					System.out.println("PORRA, o slot["+slot_+"] ta zerado! apagando ele!");
					try{
						rs.closeRecordStore();
						RecordStore.deleteRecordStore(slotPaths[slot_]);
					}
					catch(Exception ex)
					{
						System.out.println("ERRO tentando apagar o save no slot["+slot_+"]; e = "+ex.getClass().getName());
					}
					return true;
				}
			}

			if (rs.getNumRecords()==0)
			{
				rs.closeRecordStore();
				return true;
			}
			else
			{
				rs.closeRecordStore();
				return false;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Any failure is rethrown unchecked, so callers cannot tell a broken slot from an
			// empty one by return value.
			throw new RuntimeException();
		}
	}

	/**
	writes the game state (or, for slot 4, the settings) into the given slot's record store; false when that fails
	*/
	public static boolean saveState(int slot_, boolean autoLoadStage_)
	{
		try{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			// Layout: stage, entry count, exit count, counters, flag rows, entry blocks, exit
			// blocks, marker 3, three volumes, then one flag int. loadState reads in this exact
			// order.
			if (slot_!=4)
			{
				dos.writeInt(GameState.stage);

				dos.writeInt(GameWorld.currentMap.entries.length);
				dos.writeInt(GameWorld.currentMap.exits.length);

				//write the player's onscreen counters
				for (int i=0;i<GameSettings.counters.length;i++)
				{
					for (int j=0;j<GameSettings.counters[0].length;j++)
					{
						dos.writeInt(GameSettings.counters[i][j]);
					}
				}

				//write the player's game flags
				for (int i=0;i<GameWorld.currentMap.exits.length;i++)
				{
					// Every flag row is assumed as long as row 0. One row is written per exit, so
					// exits.length must not exceed flags.length.
					for (int j=0;j<GameSettings.flags[0].length;j++)
					{
						dos.writeInt(GameSettings.flags[i][j]);
					}
				}

				int used = 0;

				// An entry is stored only if some bounds row has a nonzero first column. Otherwise
				// a single 0 is written, which the loader skips. A used entry costs 26 ints (type,
				// region, 24 bounds), and a used exit costs 18.
				for (int i = 0;i<GameWorld.currentMap.entries.length;i++)
				{
					used = 0;

					for (int row = 0;row<GameWorld.currentMap.entries[i].bounds.length;row++)
					{
						if (
							(GameWorld.currentMap.entries[i].bounds[row][0]!=0))
						{
							used = 1;
						}
					}

					if (used==1)
					{
						dos.writeInt(101); //type "normal"
						dos.writeInt(GameWorld.currentMap.entries[i].region); //region
						for (int row = 0;row<GameWorld.currentMap.entries[i].bounds.length;row++)
						{
							for (int col=0;col<GameWorld.currentMap.entries[i].bounds[0].length;col++)
							{
								dos.writeInt(GameWorld.currentMap.entries[i].bounds[row][col]);
							}
						}
					}
					else
					{
						dos.writeInt(0);
					}
				}

				for (int i = 0;i<GameWorld.currentMap.exits.length;i++)
				{
					used = 0;

					for (int row = 0;row<GameWorld.currentMap.exits[i].bounds.length;row++)
					{
						if (
							(GameWorld.currentMap.exits[i].bounds[row][0]!=0))
						{
							used = 1;
						}
					}

					if (used==1)
					{
						dos.writeInt(102); //type "exit"
						dos.writeInt(GameWorld.currentMap.exits[i].region); //region
						for (int row = 0;row<GameWorld.currentMap.exits[i].bounds.length;row++)
						{
							for (int col=0;col<GameWorld.currentMap.exits[i].bounds[0].length;col++)
							{
								dos.writeInt(GameWorld.currentMap.exits[i].bounds[row][col]);
							}
						}
					}
					else
					{
						dos.writeInt(0);
					}
				}

				//end-of-entries marker
				dos.writeInt(3);

				dos.writeInt(GameSettings.volumes[0]);
				dos.writeInt(GameSettings.volumes[1]);
				dos.writeInt(GameSettings.volumes[2]);
				
				dos.writeInt((autoLoadStage_?1:0));

			}
			else
			{//configuracoes exclusivas do slots[4]
				dos.writeInt((GameSettings.vibration?1:0));
			}

			System.gc();
			byte[] array = baos.toByteArray();


			RecordStore rs; //recordstore (rs)
			rs = RecordStore.openRecordStore(slotPaths[slot_],true);

			// The data always lives in record 1. The first save adds it, and later saves overwrite
			// it. A failure is printed and returns false.
			try
			{
				if (rs.getNumRecords()==0) rs.addRecord(array,0,array.length);
				else rs.setRecord(1,array,0,array.length);
			}
			finally
			{
				rs.closeRecordStore();
			}

			System.gc();
			return true;
		}catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/** tenta carregar o arquivo de save do disco*/
	public static void loadState(int slot_)
	{

		try
		{
			System.out.println("Abrindo recordstore...");
			RecordStore rs; //recordstore (rs)

			rs = RecordStore.openRecordStore(slotPaths[slot_],true);

			if (rs.getNumRecords()==0) //save invalido
			{
				System.out.println("NumRecords = 0");
				rs.closeRecordStore();
				return;
			}

			byte[] record = rs.getRecord(1); //o método getRecord REALMENTE retorna um array de BYTEs

			ByteArrayInputStream bais = new ByteArrayInputStream(record);
			DataInputStream dis = new DataInputStream(bais);

			if (slot_!=4)
			{
				//dados de jogo
				GameState.stage=dis.readInt();

				// The entry count is not needed because blocks are read until the marker.
				dis.readInt();
				// The exit count written by saveState is the number of flag rows stored. Rows past
				// it are left at 0.
				int flagRows = dis.readInt();

				//clear the player's game flags
				for (int i=0;i<GameSettings.flags.length;i++)
				{
					for (int j=0;j<GameSettings.flags[0].length;j++)
					{
						GameSettings.flags[i][j]=0;
					}
				}

				//read the player's onscreen counters
				for (int i=0;i<GameSettings.counters.length;i++)
				{
					for (int j=0;j<GameSettings.counters[0].length;j++)
					{
						GameSettings.counters[i][j] = dis.readInt();
					}
				}

				//read the player's game flags
				for (int i=0;i<GameSettings.flags.length;i++)
				{
					for (int j=0;j<GameSettings.flags[0].length;j++)
					{
						GameSettings.flags[i][j]=0;
						if (i<flagRows) GameSettings.flags[i][j]=dis.readInt();
					}
				}

				if (GameState.savedEntries.size()>0)
				{
					GameState.savedEntries.removeAllElements();
				}

				while (true)
				{
					int type = dis.readInt();
					int boundCount = 0;
					// Block sizes are fixed here: 24 bound ints for 101 and 16 for 102. Bounds
					// arrays of any other total size would misalign every later read.
					if (type==101) boundCount = 24;
					if (type==102) boundCount = 16;
					// Values other than 101, 102 and 3, such as the 0 written for unused blocks,
					// are consumed and ignored.
					if (type==3) break;
					if (type==101 || type==102)
					{
						GameState.savedEntries.addElement(new Integer(type));

						GameState.savedEntries.addElement(new Integer(dis.readInt()));

						for (int k=0;k<boundCount;k++)
						{
							GameState.savedEntries.addElement(new Integer(dis.readInt()));
						}
					}
				}

				GameSettings.volumes[0] = dis.readInt();
				GameSettings.volumes[1] = dis.readInt();
				GameSettings.volumes[2] = dis.readInt();
				// The last int saved (the autoLoadStage_ flag) is read into autoLoadStage.
				GameSettings.autoLoadStage = (dis.readInt()!=0);
			}
			else
			{
				//configuracoes exclusivas do slots[4]
				if (dis.readInt()==0)
				{
					GameSettings.vibration=false;
				}
				else
				{
					GameSettings.vibration=true;
				}
			}

			rs.closeRecordStore();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
