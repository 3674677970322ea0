/*
 * Paints one game menu panel with Java ME LCDUI Graphics, as a plain list menu (stage 0) or as the
 * larger unit panel (stages 1 and 2); other stage values draw nothing. Callers set the panel's
 * position, size, row strings and mode flags in public fields, and paintMenu reads them. For stage
 * 2 the method first rewrites items from the given unit and from Game's static flags into one
 * page: ability list, stat points, ability or stat description, or class summary. When collapsed
 * is set it skips frame and background and repaints only the selection markers and the rows beside
 * the selection. Each call ends by clearing dirty and adding one to paintCount.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Callers read and write every field directly. paintMenu is the only method: it reads the fields
 * and writes back items, detailsShown, dirty and paintCount.
 */
public final class MenuPanel {
    /**
     * left is an x position in pixels, but every use of top is top>>3, so top holds y scaled by 8:
     * top 160 draws the panel at y 20. Frame pieces start 1 px (stage 0) or 2 px (stages 1 and 2)
     * above and left of this point.
     */
    public int left, top;
    /**
     * Both values bound the clip rectangle for the background and text. In stage 0, height also
     * picks the frame layout around the 60 px threshold. In all stages, width and height place the
     * right and bottom frame pieces.
     */
    public int width, height;
    /**
     * Row index of the current choice. In stage 0, any value of 100 or more hides the highlight
     * bar. In the unit panel it picks the row drawn in the highlight colour, the marker position
     * and, in stage 2, which description page is built.
     */
    public int selectedIndex;
	public int level;
    /**
     * One string per row. Stage 2 writes indices up to 15, so the unit panel needs an array of at
     * least 16. Rows 12 and 13 hold the confirm and back labels, which are drawn over rows 10 and
     * 11.
     */
    public String[] items;
    /**
     * Style 1 gives a stage-0 menu with no frame and a fixed 222 by 222 background. It also draws
     * unselected rows without a unit in the large font on 10 px rows, and drops the music toggle
     * on row 4.
     */
    public int style;
    /**
     * When set, stage 2 shows the class summary page instead of stat points, and the effect icons
     * and the stat-point marker are not drawn.
     */
    public boolean locked = false;
    /**
     * When set, the unit panel skips background, frame and full text and only redraws the markers
     * and the rows around the selection. This depends on the previous full paint still being on
     * screen.
     */
    public boolean collapsed = false;
    /**
     * Selects the description pages in stage 2. It also suppresses the effect icons and the
     * wide-layout marker unless ability view is on, and draws row 12 in the highlight colour at
     * the bottom.
     */
    public boolean editing = false;
    /**
     * paintMenu clears this at the end of every call.
     */
    public boolean dirty = false;
    /**
     * Set when a description page is built. In stage 2 it turns the selected row white instead of
     * the highlight colour, so a description does not look like a choice.
     */
    public boolean detailsShown = false;
    public boolean hasFocus = false;
    /**
     * Incremented once at the end of each paintMenu call, whatever the stage.
     */
    public int paintCount = 0;

    /**
     * Copies the arguments into the fields and leaves all flags false.
     */
    public MenuPanel(int x, int y, int w, int h, int index, int lvl, String[] s, int st)
    {
    	left = x;
    	top = y;
    	width = w;
    	height = h;
    	selectedIndex = index;
    	// Stores the caller's array reference itself, so the rows stage 2 rewrites also change the
    	// array the caller passed in.
    	items = s;
    	style = st;
		level = lvl;
    }
    
    /**
     * stage 0 draws the list menu and tolerates a null unit. Stages 1 and 2 dereference unit for
     * effects, stat points and stage-2 texts, so they expect a non-null unit. Game.instance must
     * exist whenever unit is non-null in stage 0 and for the unit panel.
     */
    public final void paintMenu(int stage, Unit unit, Graphics g)
    {
		int num;

		// List menu: grey background, optional frame, a dark red bar behind the selected row, then
		// one text line per item on 8 px rows.
		if(stage == 0)
		{
	    	// Clipping to the panel first keeps the grey fill from spilling outside the panel
	    	// rectangle.
	    	g.setClip(left, (top>>3), width, height);
	    	
	    	g.setColor(0x55, 0x55, 0x55);
	    	
	    	// The style-1 menu ignores width and height and covers a fixed 222 px square, starting
	    	// 1 px above and left of the panel corner.
	    	if(style == 1) {
	    		g.setClip(left, (top>>3), 222, 222);
	    		g.fillRect(left - 1, (top>>3) - 1, 222, 222);
	    	}
	    	else
	    		g.fillRect(left - 1, (top>>3) - 1, width, height);
			
			if(style != 1) {
				// border pieces are cut out of the frame image through clip rectangles
	    
				for(int i = 0; i < 3; i++)
		    	{
					// Each top-edge piece has its clip 8 px right of the image origin, so it shows
					// image columns 8–23 and rows 0–5. With i=1 the clip starts at left+23 while
					// the image is drawn at left+15.
					g.setClip(left - 1 + 8 + i*16, (top>>3) - 1, 16, 6);
					g.drawImage(Resources.frameImage, left - 1 + i*16, (top>>3) - 1, Graphics.TOP | Graphics.LEFT);
				}
				// A fourth piece, shifted 3 px right, closes the top edge at left+58. The top and
				// bottom edges are a fixed run of pieces whatever the width.
				g.setClip(left - 1 + 8 + 32 + 3, (top>>3) - 1, 16, 6);
				g.drawImage(Resources.frameImage, left - 1 + 32 + 3, (top>>3) - 1, Graphics.TOP | Graphics.LEFT);
				
				// num moves the third side piece: one pixel up on short panels (height below 60),
				// unchanged otherwise.
				if(height < 60) num = -1;
				else num = 0;
				
				for(int i = 0; i < 2; i++)
		    	{
			    	// Side pieces show image columns 0–5 and rows 8–23, stacked every 16 px from 8
			    	// px below the panel's top.
			    	g.setClip(left - 1, (top>>3) - 1 + 8 + i*16, 6, 16);
			    	g.drawImage(Resources.frameImage, left - 1, (top>>3) - 1 + i*16, Graphics.TOP | Graphics.LEFT);
				}
		        
		        g.setClip(left - 1, (top>>3) - 1 + 8 + 32 + num, 6, 16);
		        g.drawImage(Resources.frameImage, left - 1, (top>>3) - 1 + 32 + num, Graphics.TOP | Graphics.LEFT);
		        
		        // Only panels taller than 60 get a fourth side piece at 46 px, so exactly 60 gets
		        // three pieces with no shift.
		        if(height > 60) {
		        	g.setClip(left - 1, (top>>3) - 1 + 8 + 48-2, 6, 16);
		        	g.drawImage(Resources.frameImage, left - 1, (top>>3) - 1 + 48-2, Graphics.TOP | Graphics.LEFT);
		        }
		    
				for(int i = 0; i < 2; i++)
			    {
					// The right edge mirrors the left one at x = left+width-3, with the same
					// column 0–5 image strip.
					g.setClip(left - 1 + width-2, (top>>3) - 1 + 8 + i*16, 6, 16);
			        g.drawImage(Resources.frameImage, left - 1 + width-2, (top>>3) -1 + i*16, Graphics.TOP | Graphics.LEFT);
			    }
			            
		        g.setClip(left - 1 + width-2, (top>>3) - 1 + 8 + 32 + num, 6, 16);
		        g.drawImage(Resources.frameImage, left - 1 + width-2, (top>>3) -1 + 32 + num, Graphics.TOP | Graphics.LEFT);
			        	
			    if(height> 60) {
			        g.setClip(left - 1 + width-2, (top>>3) - 1 + 8 + 48-2, 6, 16);
			        g.drawImage(Resources.frameImage, left - 1 + width-2, (top>>3) - 1 + 48-2, Graphics.TOP | Graphics.LEFT);
			    }
		 	    
			    // Short panels (under 60) draw the bottom edge 4 px lower. At height 60 the bottom
			    // edge uses 0.
			    if(height < 60) num = 4;
			    else num = 0;
			
				for (int i = 0; i < 3; i++) {
					// Bottom pieces reuse the top strip (rows 0–5), placed 6 px above the panel's
					// bottom plus num.
					g.setClip(left - 1 + 8 + i*16, (top >> 3) - 1 + height - 6 + num, 16, 6);
					g.drawImage(Resources.frameImage, left - 1 + i *16, (top >> 3) - 1 + height - 6 + num, Graphics.TOP | Graphics.LEFT);
				}
				g.setClip(left - 1 + 8 + 32 + 3, (top >> 3) - 1 + height - 6 + num, 16, 6);
				g.drawImage(Resources.frameImage, left - 1 + 32 + 3, (top >> 3) - 1 + height - 6 + num, Graphics.TOP | Graphics.LEFT);
				
				// The corners test the other side of the threshold. Panels over 60 use 0, all
				// others use 4, so at exactly 60 the corners sit 4 px lower than the bottom edge.
				if (height > 60)
					num = 0;
				else
					num = 4;
			
				// The top-left corner is image region 0–7 by 0–7.
				g.setClip(left - 1, (top >> 3) - 1, 8, 8);
				g.drawImage(Resources.frameImage, left - 1, (top >> 3) - 1, Graphics.TOP | Graphics.LEFT);

				// Drawing the image 32 px up while clipping 8 px up shows image rows 24–31, the
				// bottom-left corner.
				g.setClip(left - 1, (top >> 3) - 1 + height - 8 + num, 8, 8);
				g.drawImage(Resources.frameImage, left - 1, (top >> 3) - 1 + height - 32 + num, Graphics.TOP | Graphics.LEFT);
			
				// The same 24 px offset on x shows image columns 24–31. The right corners sit at
				// left+width-5.
				g.setClip(left - 1 + 4 + width - 8, (top >> 3) - 1, 8, 8);
				g.drawImage(Resources.frameImage, left - 1 + 4 + width - 32, (top >> 3) - 1, Graphics.TOP | Graphics.LEFT);
				    
				g.setClip(left - 1 + 4 + width - 8, (top >> 3) - 1 + height - 8 + num, 8, 8);
				g.drawImage(Resources.frameImage, left - 1 + 4 + width - 32, (top >> 3) - 1 + height - 32 + num, Graphics.TOP | Graphics.LEFT);
			}
		
			// Resets the clip to the panel rectangle so the bar and text are cut at the panel
			// edges, not at the last frame piece.
			g.setClip(left, (top>>3), width, height);
			g.setColor(0x80, 0x00, 0x00);
			
			// Bar rows are 8 px apart and 9 px tall. With top 160 and selectedIndex 2 the bar
			// starts at y 20+4+16+2 = 42, behind the text drawn at y 41.
			if(selectedIndex < 100) g.fillRect(left + 6,(top>>3) + 4+selectedIndex*8 + 2, width-10, 9);
	
			for(int i = 0; i < items.length; i++)
	    	{
	        	// The selected row uses the highlight colour 0xEFCE52 and unselected rows use
	        	// white. In both cases, entries the unit can no longer use are drawn in black.
	        	if (selectedIndex == i)
	            {
	            	if (unit != null) {
			            // In battle, row 0 turns black once the unit has moved or acted, whether
			            // or not it is selected.
			            if(Game.instance.inBattle && ((i == 0 && unit.moved) || (i == 0 && unit.acted))) {
			            	// A null row is skipped with continue, so it leaves a gap with no
			            	// text.
			            	if(items[i] == null) continue;
		        			Resources.smallFont.drawText(items[i],left + 6,(top>>3) + 5 + 8*i,0xFF000000,g);
			            }
			            else if(!Game.instance.inBattle && i == 3) {
		            
			           		// Outside battle, row 3 shows the music toggle text built from
			           		// Resources.musicOn: "(X)" when on, "( )" when off. It ignores
			           		// items[3].
			           		Resources.smallFont.drawText("M\u00fasica" + (Resources.musicOn?"(X)":"( )"),left + 6,(top>>3) + 5 + 8*i,0xFFEFCE52,g);
			            }
			        	else if(Game.instance.inBattle && unit.acted && (i == 1 || i == 2)) {
			        		if(items[i] == null) continue;
		        			Resources.smallFont.drawText(items[i],left + 6,(top>>3) + 5 + 8*i,0xFF000000,g);
			            }
		        		else {
		            		if(items[i] == null) continue;
		        			Resources.smallFont.drawText(items[i],left + 6,(top>>3) + 5 + 8*i,0xFFEFCE52,g);
			            }
	        		}
	       		 	else 
	       		 	{
	       		 		if(items[i] == null) continue;
		        		// Without a unit, row 4 is the music toggle, except in style 1 where
		        		// items[4] is printed as given.
		        		if(i == 4 && style != 1)
		        			Resources.smallFont.drawText("M\u00fasica" + (Resources.musicOn?"(X)":"( )"),left + 6,(top>>3) + 5 + 8*i,0xFFEFCE52,g);
	        			else Resources.smallFont.drawText(items[i],left + 6,(top>>3) + 5 + 8*i,0xFFEFCE52,g);
	        		}
	        	}
	        	else
	        	{
	            	// Unselected rows follow the same greying rules as selected ones; only the
	            	// normal colour changes to white.
	            	if (unit != null) {
			            if(Game.instance.inBattle && ((i == 0 && unit.moved) || (i == 0 && unit.acted))) {
			            	if(items[i] == null) continue;
		        			Resources.smallFont.drawText(items[i],left + 6,(top>>3) + 5 + 8*i,0xFF000000,g);
			            }
			            else if(Game.instance.inBattle && unit.acted && (i == 1 || i == 2)) {
			            	if(items[i] == null) continue;
		        			Resources.smallFont.drawText(items[i],left + 6,(top>>3) + 5 + 8*i,0xFF000000,g);
			            }
		            	else {
				            // This music row is reached only for unselected row 3 outside battle,
				            // and is drawn in white.
				            if(!Game.instance.inBattle && i == 3)
	               	  			Resources.smallFont.drawText("M\u00fasica" + (Resources.musicOn?"(X)":"( )"),left + 6,(top>>3) + 5 + 8*i,0xFFFFFFFF,g);
		                	else {
				            	if(items[i] == null) continue;
		                				Resources.smallFont.drawText(items[i],left + 6,(top>>3) + 5 + 8*i,0xFFFFFFFF,g);
				            }
			            }
		           }
		        	else 
		        	{
		        		if(items[i] == null) continue;
		        		if(i == 4 && style != 1)
		        			Resources.smallFont.drawText("M\u00fasica" + (Resources.musicOn?"(X)":"( )"),left + 6,(top>>3) + 5 + 8*i,0xFFFFFFFF,g);
		        		else if(style == 1) Resources.largeFont.drawText(items[i],left + 6,(top>>3) + 5 + 10*i,0xFFFFFFFF,g);
		        		else Resources.smallFont.drawText(items[i],left + 6,(top>>3) + 5 + 8*i,0xFFFFFFFF,g);
		          	}
		        }
	    	}

		}
		else if (stage == 1 || stage == 2)
			{
		  
		  	// Full paint of the unit panel: grey fill, four corners, edge strips, a divider, and
		  	// optionally the effect icons.
		  	if(collapsed == false) {
			  	g.setClip(left, (top>>3), width, height);
			  
			  	g.setColor(0x55, 0x55, 0x55);
			    g.fillRect(left, (top>>3), width, height);
			    
			    // The frame starts 2 px outside the panel corner and uses the same corner regions
			    // of the frame image as stage 0.
			    g.setClip(left -2, (top>>3)-2, 8, 8);
			    	g.drawImage(Resources.frameImage, left-2, (top >> 3) - 2, Graphics.TOP | Graphics.LEFT);
			
			    // The bottom corners sit 5 px above the panel's bottom: y = (top>>3) + height - 5.
			    g.setClip(left -2, (top>>3)-2 + height-8+4+1, 8, 8);
			    	g.drawImage(Resources.frameImage, left-2, (top >> 3) - 2 + height-32+4+1, Graphics.TOP | Graphics.LEFT);
			
				g.setClip(left -2 + 4 + width-8, (top>>3)-2, 8, 8);
					g.drawImage(Resources.frameImage, left-2 + 4 + width-32, (top >> 3) - 2, Graphics.TOP | Graphics.LEFT);
			    
				g.setClip(left -2 + 4 + width-8, (top>>3)-2 + height-8+4+1, 8, 8);
					g.drawImage(Resources.frameImage, left-2 + 4 + width-32, (top >> 3) - 2 + height-32+4+1, Graphics.TOP | Graphics.LEFT);
				
				// Seven 16 px pieces plus a short tail give fixed-length edges. The top edge runs
				// from left+6 to left+122, and the side edges run 117 px down from 6 px below the
				// top, whatever width and height say.
				for(int i = 0; i < 7; i++) {	
						
					g.setClip(left -2, (top>>3)-2 + 8 + i*16, 6, 16);
						g.drawImage(Resources.frameImage, left -2, (top >> 3) - 2 + i*16, Graphics.TOP | Graphics.LEFT);
					
					g.setClip(left -2 + width-2, (top>>3)-2 + 8 + i*16, 6, 16);
						g.drawImage(Resources.frameImage, left -2 + width-2, (top >> 3) -2 + i*16, Graphics.TOP | Graphics.LEFT);
					
					// A horizontal divider uses the top-edge strip 39 px below the panel top,
					// separating the header rows from the rest.
					g.setClip(left -2 + 8 + i*16, (top>>3)-2 + 41, 16, 6);
						g.drawImage(Resources.frameImage, left -2 + i*16, (top >> 3) -2 + 41, Graphics.TOP | Graphics.LEFT);
					
					// At the third piece both sides draw an extra 8 px wide piece. The left piece
					// shows image columns 8–15 and the right piece columns 16–23, rows 8–23, 4 px
					// higher than the normal side piece.
					if(i == 2) {
						g.setClip(left -2, (top>>3)-2 + 8 + i*16-4, 8, 16);
							g.drawImage(Resources.frameImage, left -2-8, (top >> 3) -2 + i*16-4, Graphics.TOP | Graphics.LEFT);
							
						g.setClip(left -2 + width-2-2, (top>>3)-2 + 8 + i*16-4, 8, 16);
							g.drawImage(Resources.frameImage, left -2 + width-2-16-2, (top >> 3) -2 + i*16-4, Graphics.TOP | Graphics.LEFT);
					}
					
					// The last step adds 4 px wide and 5 px tall tails, so the edges end at the
					// lengths stated above rather than at a multiple of 16.
					if(i == 6) {	
						g.setClip(left -2 + 8 + (i+1)*16, (top>>3)-2 + 41, 4, 6);
							g.drawImage(Resources.frameImage, left -2 + (i+1)*16, (top >> 3) -2 + 41 , Graphics.TOP | Graphics.LEFT);
			
						g.setClip(left -2, (top>>3)-2 + 8 + (i+1)*16, 6, 5);
							g.drawImage(Resources.frameImage, left -2, (top >> 3) - 2 + (i+1)*16, Graphics.TOP | Graphics.LEFT);
			
						g.setClip(left -2 + width-2, (top>>3)-2 + 8 + (i+1)*16, 6, 5);
							g.drawImage(Resources.frameImage, left -2 + width-2, (top >> 3) -2 + (i+1)*16, Graphics.TOP | Graphics.LEFT);
					}
			
					g.setClip(left -2 + 8 + i *16, (top>>3)-2, 16, 6);	
						g.drawImage(Resources.frameImage, left -2 + i *16, (top >> 3) -2, Graphics.TOP | Graphics.LEFT);
					g.setClip(left -2 + 8 + i *16, (top>>3)-2 + height-6+4+1, 16, 6);
						g.drawImage(Resources.frameImage, left -2 + i *16, (top >> 3) -2 + height-6+4+1, Graphics.TOP | Graphics.LEFT);
		        
			    	if(i == 6) {	
			    		g.setClip(left -2 + 8 + (i+1)*16, (top>>3)-2, 4, 6);
			    			g.drawImage(Resources.frameImage, left -2 + (i+1)*16, (top >> 3) -2, Graphics.TOP | Graphics.LEFT);
						g.setClip(left -2 + 8 + (i+1)*16, (top>>3)-2 + height-6+4+1, 4, 6);
							g.drawImage(Resources.frameImage, left -2 + (i+1)*16, (top >> 3) -2 + height-6+4+1, Graphics.TOP | Graphics.LEFT);
					}
				}
			
			 // With the inner test, icons are drawn only when ability view is off, the panel is
			 // neither editing nor locked, and Game is not read-only.
			 if(Game.abilityView == false || editing == true) {
			  		if(locked == false && editing == false && Game.readOnly == false) 
			  			for(int i = 0; i < unit.effects.length; i++) {
			  				// Every icon goes to a fixed cell 103 px right and 48 px down from the
			  				// panel corner. The row depends only on the effect code.
			  				int x = left -2 + 105;
			  				int y = (top>>3) -2 + 50;

						    // Each effect row's first value picks the icon. Code 31 shows
						    // icon-sheet region (40,140) at the base row, and code 32 shows region
						    // (40,160) 28 px lower.
						    if(unit.effects[i][0] == 31) {
							g.setClip(x, y-2, 20, 20);
								g.drawImage(Game.instance.iconImage, x -40, y-2-140, Graphics.TOP | Graphics.LEFT);
							}
							else if (unit.effects[i][0] == 32) {
							g.setClip(x, y+26, 20, 20);
								g.drawImage(Game.instance.iconImage, x -40, y+26-160, Graphics.TOP | Graphics.LEFT);
							}
							else if(unit.effects[i][0] == 2 || unit.effects[i][0] == 20) {
							g.setClip(x -20, y-2, 20, 20);
								g.drawImage(Game.instance.iconImage, x -20, y-2-140, Graphics.TOP | Graphics.LEFT);
							}
    				}
			  }
			  
			  // Restores the panel clip after the frame and icon clips, before text is drawn.
			  g.setClip(left, (top>>3), width, height);
		  }

		  // Stage 2 rebuilds the row texts from the unit on every call, so the screen always
		  // reflects current unit values. Stage 1 draws items as they stand.
		  if(stage == 2) {
		  	// The seven spaces on header rows leave room at the left of the row, and the level is
		  	// appended straight after the unit name.
		  	items[0] = "       " + Resources.unitNames[unit.unitClass]+unit.level+" ";
		  	items[1] = "       " + Resources.texts[0]+":"+unit.hp+"/"+unit.maxHp;
		  	
		  	// Ability list page: header, mana, cost of the selected ability, then ability labels
		  	// on rows 4 to 10.
		  	if (Game.abilityView && !editing) {
		  		// The extra space keeps mana values up to 999 aligned with four-digit ones. mp 999
		  		// gives ": 999", mp 1000 gives ":1000".
		  		items[1] = "       " + Resources.texts[2] + (unit.mp<1000?": ":":") + unit.mp + "/" + unit.maxMp;
		  		
		  		// The cost row follows the selection. Rows 4 and 5 cost 0, and rows 6–9 read
		  		// ability (selectedIndex-6)'s value [2]. Row 8 for unit class 1 shows a fixed cost
		  		// of 10 instead. Row 11 blanks it, and any other selection leaves the row
		  		// unchanged.
		  		if(selectedIndex == 4 || selectedIndex == 5)
		  			items[2] = "       " + Resources.texts[3] + " 0"; 
		  		else if(selectedIndex == 8 && unit.unitClass == 1)
		  			items[2] = "       " + Resources.texts[3] + " 10" + Resources.texts[48] + " " + Resources.texts[0];
		  		else if(selectedIndex >= 6 && selectedIndex <= 9)
		  			items[2] = "       " + Resources.texts[3] + " " + unit.abilities[selectedIndex - 6][2];
		  		else if(selectedIndex == 11) items[2] = "  ";
		  		
		  		// Each label is prefixed with "?-". The active one is rewritten with "?x" below.
		  		items[4] = "?-"+unit.abilityLabels[0];
			  	items[5] = "?-"+unit.abilityLabels[1];
			    
			    // Labels 2–6 fill rows 6–10. The check uses !=, which in Java compares references,
			    // so only the same " " string object turns a row blank.
			    for(int k = 2; k < 7; k++) {
			    	if(unit.abilityLabels[k] != " ") 
			    		items[k+4] = "?-"+unit.abilityLabels[k];
			    	else items[k+4] = " ";
			    }
				// Row 11 comes from unit.captions. Rows 12 and 13 hold the confirm label that the
				// text pass draws over row 11.
				items[11] = ""+unit.captions[13];
			    items[12] = "";
			    items[13] = "              " + Resources.texts[4];
			    // activeSlot is a row index, and its label index is activeSlot-4. With activeSlot
			    // 6 the row shows "?x" plus abilityLabels[2].
			    items[unit.activeSlot] = "";
			    items[unit.activeSlot] = "?x"+unit.abilityLabels[unit.activeSlot-4];
			    
              } 
              else {
              
              // Stat page for an unlocked unit outside editing: mana, a heading, and the five stat
              // rows.
              if(locked == false && editing == false) {
                    items[2] = "       " + Resources.texts[2] + ":" + unit.mp + "/" + unit.maxMp;
                    items[3] = " ";
                    items[4] = Resources.texts[8]+"";
                  
                      // The "?+" prefix marks rows that can still take points: it is used only
                      // while statPoints is above zero.
                      for(int i = 5; i < 10; i++) {
                          if(unit.statPoints > 0)
                              items[i] = "?+";
                          else items[i] = "?";
                      }
                      
                  // Each stat row becomes prefix, value in brackets, then the stat's name from
                  // column 0 of its statTexts row. The stats appear in the order used by the stat
                  // descriptions below.
                  items[5] = items[5] + "[" + unit.strength + "] " + Resources.statTexts[0][0];
                  items[6] = items[6] + "[" + unit.defense + "] " + Resources.statTexts[1][0];
                  items[7] = items[7] + "[" + unit.agility + "] " + Resources.statTexts[2][0];
                  items[8] = items[8] + "[" + unit.magic + "] " + Resources.statTexts[3][0];
                  items[9] = items[9] + "[" + unit.luck + "] " + Resources.statTexts[4][0]+" ";
                  
                  // Rows 10–15 are all written, so this page needs items.length of at least 16.
                  items[10] = Resources.texts[9]+" a";
                  items[11] = Resources.texts[11]+unit.statPoints;
                  items[12] = "              " + Resources.texts[4];
                  items[13] = "                " + Resources.texts[5];
                  items[14] = " ";
                  items[15] = " ";
                  
                 // Cleared so the selected stat row is drawn in the highlight colour again.
                 detailsShown = false;
                 }
                else  if(editing) {
                	if(Game.abilityView) {
	                	// Rows 4 and 5 are class-independent abilities with fixed texts and a cost
	                	// of 0.
	                	if(selectedIndex == 4) {
		                    items[2] = "       " + Resources.abilityTitles[17];
		                    items[4] = Resources.texts[3] + " 0 " + Resources.texts[2];
		                    items[5] = Resources.texts[12] + " " + Resources.texts[15] + " " + Resources.texts[16];
		                    items[6] = Resources.texts[18] + " " + Resources.texts[23] + " " + Resources.texts[17];
		                    items[7] = Resources.texts[19] + " " + Resources.texts[26] + " " + Resources.texts[20];
		                    items[8] = Resources.texts[29] + " " + Resources.texts[21] +".";
		                    items[9] = " ";
	                    }
	                    else if(selectedIndex == 5) {
	                    
	                    	items[2] = "       " + Resources.abilityTitles[18];
	                    	items[4] = Resources.texts[3] + " 0 " + Resources.texts[2];
		                    items[5] = Resources.texts[12] + " " + Resources.texts[25] + " ";
		                    items[6] = Resources.texts[27] + Resources.texts[48] + " " + Resources.texts[28] + " " + Resources.texts[30];
		                    items[7] = Resources.texts[16] + " " + Resources.texts[31] + " " + Resources.texts[32];
		                    items[8] = Resources.texts[33] + ".";
		                    items[9] = " ";
	                                
	                    }
	                    else if(Game.instance.units[Game.selectedUnit].unitClass == 0) {
	                        if (selectedIndex == 6) {
	                        
	                        	items[2] = "       " + Resources.abilityTitles[0];
		                    	// Rows 6–9 describe abilities 0–3. Value [2] of an ability is
		                    	// printed as its cost, and the other printed numbers come from
		                    	// values [4], [5] and [6].
		                    	items[4] = Resources.texts[3] + " " + unit.abilities[0][2] + " " + Resources.texts[2];
			                    items[5] = Resources.texts[12] + " +/-" + unit.abilities[0][4] + Resources.texts[0];
			                    items[6] = Resources.texts[34] + "o " + Resources.texts[35] + " " + Resources.texts[36] + " " + Resources.texts[37] + ",";
			                    items[7] = Resources.texts[40] + " " + Resources.texts[7] + " " + Resources.texts[38] + " recu-";
			                    items[8] = "perada. " + Resources.texts[34] + Resources.texts[36] + " ini-";
			                    items[9] = "migo, " + Resources.texts[39] + " " + Resources.texts[16] + ".";
	                        	// detailsShown is set here and in the stat description. The other
	                        	// pages leave its previous value.
	                        	detailsShown = true;
	                        	
							}
			                else if (selectedIndex == 7) {
	               				
	                        	items[2] = "       " + Resources.abilityTitles[1];
			                    items[4] = Resources.texts[3] + " " + unit.abilities[1][2] + " " + Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[41] + " a";
				                items[6] = Resources.texts[43] + " " + Resources.texts[29];
			                    // This value passes through Game.format before printing, unlike
			                    // the other ability numbers.
			                    items[7] = Resources.texts[35] + " " + Resources.texts[32] + " " + Game.format(unit.abilities[1][4]) + ".";
			                    items[8] = Resources.texts[44] + " " + unit.abilities[1][5] + " " + Resources.texts[45];
			                    items[9] = " ";
	                            
	                        }
	                        else if (selectedIndex == 8) {
	                          	
	                          	items[2] = "       " + Resources.abilityTitles[2];
			                    items[4] = Resources.texts[3] + " " + unit.abilities[2][2] + " " + Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[41] + " a";
				                items[6] = Resources.texts[20] + " " + Resources.texts[29] + " " + Resources.texts[35] + " " + Resources.texts[32] + " " + unit.abilities[2][4] + ".";
			                    items[7] = Resources.texts[44] + " " + unit.abilities[2][5] + " " + Resources.texts[45];
			                    items[8] = " ";
			                    items[9] = " ";
	                           
	                        }
	                        else if (selectedIndex == 9) {
	                        	
	                        	items[2] = "       " + Resources.abilityTitles[3];
			                    items[4] = Resources.texts[3] + " " + unit.abilities[3][2] + " " + Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[46] + " " + unit.abilities[3][5] + Resources.texts[48];
				                items[6] = Resources.texts[49] + " " + Resources.texts[50] + " " + Resources.texts[28] + " " + Resources.texts[6];
			                    items[7] = Resources.texts[49] + " " + Resources.texts[51] + " " + Resources.texts[35] + " " + Resources.texts[52];
			                    items[8] = Resources.texts[47] + ".";
			                    items[9] = Resources.texts[44] + " " + unit.abilities[3][6] + " " + Resources.texts[45];
	                            
	                        }
	                    }
	                    else if (Game.instance.units[Game.selectedUnit].unitClass == 1) {
	                        if (selectedIndex == 6) {
	                        	items[2] = "       " + Resources.abilityTitles[4];
		                    	items[4] = Resources.texts[3] + " " + unit.abilities[0][2] + " " + Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[15] + " " + Resources.texts[28] + " " + unit.abilities[0][4];
		                    	items[6] = "a " + unit.abilities[0][5] + " " + Resources.texts[10] + " " + Resources.texts[28] + " " + Resources.texts[16];
		                    	items[7] = Resources.texts[53] + " " + Resources.texts[35] + ".";
		                    	items[8] = "";
		                    	items[9] = "";
							}
	                        else if (selectedIndex == 7) {
	               				
	               				items[2] = "       " + Resources.abilityTitles[5];
		                    	items[4] = Resources.texts[3] + " " + unit.abilities[1][2] + " " + Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[54] + " o";
		                    	items[6] = Resources.texts[17] + ", " +Resources.texts[55];
		                    	items[7] = Resources.texts[56] + " " + Resources.texts[57] + " " + Resources.texts[58] + ", e";
		                    	// Integer division halves the cost: a cost of 15 prints 7.
		                    	items[8] = Resources.texts[15] + " " + unit.abilities[1][2]/2 + " " + Resources.texts[28] + " " + Resources.texts[16] + ".";
		                    	items[9] = Resources.texts[44] + " " + unit.abilities[1][4] + " " + Resources.texts[45];
	                            
	                        }
	                        else if (selectedIndex == 8) {
	                        	
	                        	items[2] = "       " + Resources.abilityTitles[6];
		                    	// The cost is fixed at 10, matching the cost row of the ability
		                    	// list for the same class and row.
		                    	items[4] = Resources.texts[3] + " 10" + Resources.texts[48] + " " + Resources.texts[0];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[59] + " " + unit.abilities[2][5] + Resources.texts[48];
		                    	items[6] = Resources.texts[29] + " " + Resources.texts[60] + " "+Resources.texts[28] + " " +Resources.texts[10];
			                    items[7] = Resources.texts[28] + " " +Resources.texts[6] + " "+Resources.texts[32]+ " "+Resources.texts[66];
			                    items[8] = Resources.texts[28] + " 10" + Resources.texts[48] + " " +Resources.texts[29]+" "+Resources.texts[60]; 
			                    items[9] = Resources.texts[28] + " " +Resources.texts[10] + " "+Resources.texts[28]+" "+Resources.texts[7]+".";
	                            
	                        }
	                        else if (selectedIndex == 9) {
	                        	
	                        	items[2] = "       " + Resources.abilityTitles[7];
		                    	items[4] = Resources.texts[3] + " " + unit.abilities[3][2] + " " + Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[61];
		                    	items[6] = Resources.texts[23] + " " + Resources.texts[24] + " " + Resources.texts[49] + " " + Resources.texts[62] + " " + Resources.texts[56];
		                    	items[7] = Resources.texts[67] + " " +unit.abilities[3][4]+"-"+unit.abilities[3][5]+ " "+Resources.texts[10] + " " + Resources.texts[28];
		                    	items[8] = Resources.texts[16] + " " +Resources.texts[53] +"s "+ Resources.texts[17]+"s";
			                    items[9] = Resources.texts[56] + " " + Resources.texts[63]+".";
	                        }
	                    }
	                    else if (Game.instance.units[Game.selectedUnit].unitClass == 2) {
	                        if (selectedIndex == 6) {
	                        	items[2] = "       " + Resources.abilityTitles[9];
		                    	items[4] = Resources.texts[3] + " " + unit.abilities[0][2] + " " + Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[64] + " " +Resources.texts[58];
		                    	items[6] = Resources.texts[65] + " " + Resources.texts[56] + " " + Resources.texts[67]+ " o";
		                    	items[7] = Resources.texts[17] + " " + Resources.texts[69] + " " +unit.abilities[0][4]+Resources.texts[48];
		                    	items[8] = Resources.texts[70] + " " +Resources.texts[16]+ " "+Resources.texts[52]+" " + Resources.texts[47];
			                    items[9] = Resources.texts[44] + " " +unit.abilities[0][5]+" "+Resources.texts[45]+".";
	                            
	                        }
	                        else if (selectedIndex == 7) {
			                    items[2] = "       " + Resources.abilityTitles[8];
			                    items[4] = Resources.texts[3] + " " + unit.abilities[1][2]+ " "+Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[68] + " " + Resources.texts[71] + " " + Resources.texts[56];
		                    	items[6] = "o " + Resources.texts[17] + " " + Resources.texts[73] + " " + unit.abilities[1][4] + Resources.texts[48];
		                    	items[7] = Resources.texts[72] + " " + Resources.texts[16] + " " + Resources.texts[56] + " o";
		                    	items[8] = Resources.texts[74] + "";
			                    items[9] = Resources.texts[44] + " " + unit.abilities[1][5] + " " + Resources.texts[45];
	                                
	                        }
	                        else if (selectedIndex == 8) {
	                        	items[2] = "       " + Resources.texts[13];
		                    	items[4] = Resources.texts[3] + " " + unit.abilities[2][2] + " " + Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[42] + " " + Resources.texts[32];
		                    	items[6] = unit.abilities[2][4] +  Resources.texts[48] + " o "  + Resources.texts[16] + " "+Resources.texts[31];
		                    	items[7] = Resources.texts[75] + " " + Resources.texts[17] + ".";
			                    items[8] = Resources.texts[44] + " " + unit.abilities[2][5] + " " + Resources.texts[45];
			                    items[9] = " ";
	                            
	                        }
	                        else if (selectedIndex == 9) {
	                        	items[2] = "       " + Resources.abilityTitles[11];
			                    items[4] = Resources.texts[3] + " " + unit.abilities[3][2]+ " " +Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.statTexts[0][0] + " o";
		                    	items[6] = Resources.texts[17] + " " + Resources.texts[76];
		                    	items[7] = Resources.texts[56] + Resources.texts[79];
			                   	items[8] = Resources.texts[44] + " " + unit.abilities[3][4] + " " + Resources.texts[45];
			                    items[9] = " ";
	                        }
	                    }
	                    else if (Game.instance.units[Game.selectedUnit].unitClass == 3) {
	                        if (selectedIndex == 6) {
	                        	items[2] = "       " + Resources.abilityTitles[12];
			                    items[4] = Resources.texts[3] + " " + unit.abilities[0][2]+ " "+Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " +" + unit.abilities[0][4] + Resources.texts[0];
		                    	items[6] = " " + Resources.texts[21];
		                    	items[7] = Resources.texts[35] + ".";
		                    	items[8] = " ";
			                    items[9] = " ";
	                            
	                        }
	                         else if (selectedIndex == 7) {
	                            
	                            items[2] = "       " + Resources.abilityTitles[13];
			                    items[4] = Resources.texts[3] + " " +unit.abilities[1][2]+ " "+Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[77];
		                    	items[6] =  Resources.texts[21] + " " + Resources.texts[35] + " " + Resources.texts[71];
		                    	// The printed percentage depends on value [1] of the ability: 75
		                    	// when it equals 10, otherwise 50.
		                    	items[7] = ((unit.abilities[1][1]==10)?75:50) + Resources.texts[48] + " " + Resources.texts[28] + " " + Resources.texts[7] + " e " + Resources.texts[6] + ".";
		                    	items[8] = " ";
			                    items[9] = " ";
	                            
	                        }
	                        else if (selectedIndex == 8) {
	                        	
	                            items[2] = "       " + Resources.texts[14];
			                    items[4] = Resources.texts[3] + " " +unit.abilities[2][2]+ " "+Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[80] + " " + Resources.texts[32];
		                    	items[6] =  unit.abilities[2][4] + Resources.texts[48] + " " + Resources.texts[30] + " " + Resources.texts[16];
		                    	items[7] = Resources.texts[56] + " o " + Resources.texts[21];
		                    	items[8] = Resources.texts[35] + " receber.";
			                    items[9] = Resources.texts[44] + " " + unit.abilities[2][5] + " " + Resources.texts[45];
	                        } 
	                        else if (selectedIndex == 9) {
	                       	
	                            items[2] = "       " + Resources.abilityTitles[15];
			                    items[4] = Resources.texts[3] + " " +unit.abilities[3][2]+ " "+Resources.texts[2];
		                    	items[5] = Resources.texts[12] + " " + Resources.texts[81];
		                    	items[6] =  Resources.texts[22] + " " + Resources.texts[23] + " " + Resources.texts[24];
		                    	items[7] = Resources.texts[46] + "m " + unit.abilities[3][4] + Resources.texts[48]+" "+Resources.texts[28]+" "+Resources.texts[40];
		                    	items[8] = Resources.texts[7]+" "+Resources.texts[52]+" "+Resources.texts[47]+".";
			                    items[9] = Resources.texts[44] + " " + unit.abilities[3][5] + " " + Resources.texts[45];
	                        }
	                    }
	                    
	                    // Rows 10 and 11 are blanked. Row 13 is padding only, so the description
	                    // page shows the confirm label but no back label.
	                    items[10] = " ";
	                    items[11] = " ";
	                    items[12] = "              " + Resources.texts[4];
	                    items[13] = "                ";
                	}
                	else {
                		// Rows 5–9 map to statTexts rows 0–4, in the order of the stat page above.
                		// selectedIndex 7 describes the third stat, statTexts[2]. Any selection
                		// outside 5–9 indexes out of range.
                		items[2] = "       " + Resources.statTexts[selectedIndex-5][0];
                    	// The first line of the first stat's description depends on class. Classes
                    	// 0 and 2 take the stat's own text, classes 1 and 3 a built line ending in
                    	// " 2". Every other stat takes column 1.
                    	items[4] = "" + ((((selectedIndex-5) == 0 && (unit.unitClass == 0 || unit.unitClass == 2))?(Resources.statTexts[selectedIndex-5][1]):
                    		    	(((selectedIndex-5) == 0 && (unit.unitClass == 1 || unit.unitClass == 3))?(Resources.texts[42]+" "+Resources.texts[32]+" 2"):Resources.statTexts[selectedIndex-5][1])));
                    	items[5] = "" + Resources.statTexts[selectedIndex-5][2];
                    	items[6] = "" + Resources.statTexts[selectedIndex-5][3];
                    	items[7] = "" + Resources.statTexts[selectedIndex-5][4];
                    	items[8] = "" + Resources.statTexts[selectedIndex-5][5];
                    	items[9] = " ";
                                
                    	items[10] = " ";
                    	items[11] = " ";
                    	items[12] = "              " + Resources.texts[4];
						items[13] = "                ";
						// Set so the text pass draws the selected description row in white.
						detailsShown = true;
                	}
                }
                else {
                    // The locked summary page shows class name, health, mana, attack range,
                    // experience and the next rank.
                    items[2] = "       " + Resources.classNames[unit.unitClass];
                    items[3] = " ";
                    items[4] = Resources.texts[82] + " " + unit.hp + "/"+ unit.maxHp + "" + Resources.texts[0];
                    items[5] = Resources.texts[2] + ": " + unit.mp + "/" + unit.maxMp;
                    items[6] = Resources.texts[83] + " " + unit.attackMin + "-"+ unit.attackMax;
                    items[7] = Resources.texts[84] + " " + unit.experience + Resources.texts[1];
                    // The next rank is read one past the level: level 2 shows rankNames[3].
                    items[8] = Resources.texts[85] + " " + Resources.rankNames[unit.level+1] + Resources.texts[1];
                    items[9] = " ";
                    items[10] = " ";
                    items[11] = " ";
                    items[12] = "              " + Resources.texts[4];
                    items[13] = "                " + Resources.texts[5];
                    
                    // Cleared so the highlight colour returns on the summary page.
                    detailsShown = false;
                }
            }
        }
		  // Collapsed repaint: grey 7 by 9 boxes erase the marker cells of the rows above and
		  // below the selection, so only the new marker remains.
		  if(collapsed) {
		  	g.setColor(0x55, 0x55, 0x55);
			  
		  	if(Game.narrowLayout == true) {
				// Narrow layout moves the cells 6 px left and 1 px up. Row 9 has no cell below it
				// to erase.
				if(selectedIndex <= 9) {
		  			//up
					g.fillRect(left + 3+5+2+1-5-1, (top>>3) + 4 + (selectedIndex-1)*10+2-1, 7, 9);
					//down
					if(selectedIndex != 9)
		  				g.fillRect(left + 3+5+2+1-5-1, (top>>3) + 4 + (selectedIndex+1)*10+2-1, 7, 9);
		  		}
			  	// At row 10 only the cell above is erased; there is no row 11 marker cell.
			  	if(selectedIndex == 10) {
		  			//up
					g.fillRect(left + 3+5+2+1-5-1, (top>>3) + 4 + (selectedIndex-1)*10+2-1, 7, 9);
					
		  		}
		  	}
		  	else {	
				// Wide layout, rows 10 px apart. With selectedIndex 4 the erased cells are at y
				// offsets 36 and 56 from the panel top, 11 px right of left.
				if(selectedIndex <= 9) {
		  			//up
					g.fillRect(left + 3+5+2+1, (top>>3) + 4 + (selectedIndex-1)*10+2, 7, 9);
					//down
					if(selectedIndex != 9)
		  				g.fillRect(left + 3+5+2+1, (top>>3) + 4 + (selectedIndex+1)*10+2, 7, 9);
		  		}
			  	if(selectedIndex == 10) {
		  			//up
					g.fillRect(left + 3+5+2+1, (top>>3) + 4 + (selectedIndex-1)*10+2, 7, 9);
					
		  		}
	  		}
	  	}
		
		// Marker colour for the selected row's cell, drawn over both full and collapsed paints.
		g.setColor(0x1e, 0x0d, 0xf2);
		  
	  // && binds before ||. The marker shows in wide layout either when a stat can still be raised
	  // (unlocked, not editing, points left, row 9 or above) or when ability view is on at row 9
	  // or above.
	  if(selectedIndex < 100 && editing == false && unit.statPoints > 0 && selectedIndex <= 9 && Game.narrowLayout==false && locked == false || (Game.narrowLayout == false && Game.abilityView == true && selectedIndex <= 9)){
			
	    	// The marker cell matches the erased cells. selectedIndex 3 puts it at y offset 36, 11
	    	// px right of left.
	    	g.fillRect(left + 3+1+5+2, (top>>3) + 4 + (selectedIndex)*10+2, 7, 9);
	    
	  }   
  	else if(Game.narrowLayout == true && editing == false && selectedIndex <= 9) { 
	    	
	    	// In narrow layout the marker is shown for any row up to 9 while not editing, with the
	    	// same 6 px left, 1 px up shift.
	    	g.fillRect(left + 3+1+5+2-5-1, (top>>3) + 4 + (selectedIndex)*10+2-1, 7, 9);

  	}
  
	    // Full text pass over every row on 10 px spacing.
	    if(collapsed==false) {
	  	for(int i = 0; i < items.length; i++)
	    	{
	    		// When not read-only, rows 10 and 11 draw their own text, then rows 12 and 13 on
	    		// top at the same y. The confirm or back label is in the highlight colour when its
	    		// row is selected.
	    		if(i == 10 && Game.readOnly == false || i == 11 && Game.readOnly == false) {
			    	Resources.largeFont.drawText(items[i],left + 6,(top>>3) + 5 + 10*i,0xFFFFFFFF,g);
			    	
			    	if (selectedIndex == i) {
						Resources.largeFont.drawText(items[i+2],left + 6,(top>>3) + 5 + 10*(i),0xFFEFCE52,g);
					}
	    			else {
	    				Resources.largeFont.drawText(items[i+2],left + 6,(top>>3) + 5 + 10*(i),0xFFFFFFFF,g);
	    			}
	    		}
				else {
			        // Rows 10–13 are excluded here, so their highlight comes only from the overlay
			        // above.
			        if (selectedIndex == i && i != 10 && i != 11 && i != 12 && i != 13)
			        {
			        	if(items[i] != null && stage == 1)
		        			Resources.smallFont.drawText(items[i],left + 6,(top>>3) + 5 + 10*i,0xFFEFCE52,g);
			        	
			        	// In stage 2 the selected row is in the highlight colour only on choice
			        	// pages. On description pages, and while editing, it stays white.
			        	if(items[i] != null && stage == 2) {
			        	
		    				if(editing == false && detailsShown == false)
		    					Resources.largeFont.drawText(items[i],left + 6,(top>>3) + 5 + 10*i,0xFFEFCE52,g);
			        			
		    				if(editing == true || detailsShown == true)
		    					Resources.largeFont.drawText(items[i],left + 6,(top>>3) + 5 + 10*i,0xFFFFFFFF,g);
			        	}
		        	}
			        else
			        {
			        	// Header rows 0–2 always use the large font. On screens shorter than 127
			        	// px they move 5 px down.
			        	if(i < 3) {
			        		num = 0;
			        		if(MainCanvas.screenHeight < 127) num = 5;
			        		
			        		if(items[i] != null)
			        			Resources.largeFont.drawText(items[i],left + 6,(top>>3) + 5 + 10*i + num,0xFFFFFFFF,g);
			        	
			        	}
			        	else {
		    				// Rows 10–13 reach this branch when Game is read-only or for rows 12
		    				// and 13. They use the small font and have no null check, so these
		    				// rows must hold strings.
		    				if(i == 10 || i == 11 || i == 12 || i == 13) {
		    					
		    					Resources.smallFont.drawText(items[i],left + 6,(top>>3) + 5 + 10*(i),0xFFFFFFFF,g);
		        			}
		        			else { 
		        				// The stage picks the font: small in stage 1, large in stage 2.
		        				if(items[i] != null && stage == 1)
		        					Resources.smallFont.drawText(items[i],left + 6,(top>>3) + 5 + 10*i,0xFFFFFFFF,g);
				            	if(items[i] != null && stage == 2)
				            		Resources.largeFont.drawText(items[i],left + 6,(top>>3) + 5 + 10*i,0xFFFFFFFF,g);
			        		}
			        	}
			        }
				}
			}
  
		// While editing, the confirm label in row 12 is redrawn in the highlight colour at row
		// 10's position.
		if(editing == true) {
	  		Resources.largeFont.drawText(items[12],left + 6,(top>>3) + 5+ 100,0xFFEFCE52,g);
	  		}
			
		}
		else {	
			// Collapsed text repaint: only the selected row and its neighbours are redrawn, so the
			// rest of the last full paint stays as it was.
			if(selectedIndex == 10 || selectedIndex == 11) {
					if(selectedIndex == 10) {
						// Selecting row 10 highlights the confirm label and redraws row 9 and the
						// back label at row 11's position.
						Resources.largeFont.drawText(items[12],left + 6,(top>>3) + 5 + 10*(selectedIndex),0xFFEFCE52,g);
				    	Resources.largeFont.drawText(items[9],left + 6,(top>>3) + 5 + 90,0xFFFFFFFF,g);
				    	Resources.largeFont.drawText(items[13],left + 6,(top>>3) + 5 + 110,0xFFFFFFFF,g);
		  		}
		  		else {
		  		
		  			// Selecting row 11 highlights the back label and redraws the confirm label in
		  			// white at row 10's position.
		  			Resources.largeFont.drawText(items[13],left + 6,(top>>3) + 5 + 10*(selectedIndex),0xFFEFCE52,g);
		  			
		  			Resources.largeFont.drawText(items[12],left + 6,(top>>3) + 5 + 100,0xFFFFFFFF,g);
		  		
		  		}
			}
			else if(selectedIndex == 9) {
				// the last entry is followed by the confirm line instead of the next entry
				Resources.largeFont.drawText(items[selectedIndex],left + 6,(top>>3) + 5 + 10*(selectedIndex),0xFFEFCE52,g);
				// The confirm label takes the place of row 10 under row 9, and row 8 above is
				// redrawn in white.
				Resources.largeFont.drawText(items[12],left + 6,(top>>3) + 5 + 100,0xFFFFFFFF,g);
				Resources.largeFont.drawText(items[selectedIndex-1],left + 6,(top>>3) + 5 + 10*(selectedIndex-1),0xFFFFFFFF,g);
			}
			else { 	
				// Any other row is highlighted and its neighbours are redrawn in white.
				Resources.largeFont.drawText(items[selectedIndex],left + 6,(top>>3) + 5 + 10*(selectedIndex),0xFFEFCE52,g);
				
				// Row 0 is never redrawn here: with selectedIndex 1 the test is 0 > 0, so the
				// header line above is left alone.
				if(selectedIndex-1 > 0)
					Resources.largeFont.drawText(items[selectedIndex-1],left + 6,(top>>3) + 5 + 10*(selectedIndex-1),0xFFFFFFFF,g);
					
				// The row below is drawn only if it is not the last array entry and the selection
				// is not row 11.
				if(selectedIndex+1 < items.length-1 && selectedIndex != 11)
			    	Resources.largeFont.drawText(items[selectedIndex+1],left + 6,(top>>3) + 5 + 10*(selectedIndex+1),0xFFFFFFFF,g);
			}
		}
		}

    // Runs after any stage, including values that drew nothing, so dirty is false and paintCount
    // has grown by one after every call that returns normally.
    dirty = false;
	paintCount++;
	
    }
}
