/*
 * Moves one ball across a 240 by 320 field each frame, bounces it off the walls, the top and the
 * paddle, and resolves its hits on the 12 by 10 brick grid kept in game.splash. update is the
 * per-frame entry. It derives mode from the direction of dy, handles loss below the paddle, moves
 * the ball, then either bounces it off the paddle or calls checkBrickHits, and finally advances
 * the falling shots and the bomb explosion. checkBrickHits rewrites brick codes, score, energy,
 * sound and item state in game.splash, and sets dy for the rebound that the next update reads back
 * into mode. render draws the trail, the ball and any wall spark, using the spark fields that
 * update sets.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Each instance keeps its own position, velocity, spark and shot state. Bricks, paddle, items,
 * score and power-ups are all read and written through game.splash, so every ball shares them.
 */
public class Ball {

  /**
   * Field size used by the wall test and the shot clip; the constructor always sets 240 and 320.
   */
  int width;
  int height;
  /**
   * Added to x and y in every collision box and when drawing; each constructor branch leaves both
   * at 0 and nothing in this class changes them.
   */
  int offsetX=0;
  int offsetY=0;
  /**
   * dy is only ever set to plus or minus ballSpeed, or 0 while resting. speedBoost is added
   * separately on each move, so update and render can still compare dy with ballSpeed exactly.
   */
  int x,y,dx,dy;
  /**
   * mode picks the scan direction in checkBrickHits: 0 while rising, 1 while falling. sparkFrame,
   * sparkX and sparkY hold the wall spark that render plays.
   */
  int mode,sparkFrame,sparkX,sparkY;
  boolean showSpark;
  /**
   * True while a volley of shots falls from a hit brick; while it holds, no new shot roll is made.
   */
  boolean shooting;
  /**
   * Recomputed each frame as true when any falling shot overlaps the paddle box.
   */
  boolean hit;
  /**
   * True while the explosion plays at hitRow and hitCol after a bomb hit; update clears it after
   * the last frame.
   */
  boolean flashing;
  int     hitCol;
  int     hitRow;
  /**
   * Frames since the last paddle hit in worlds 3 and 5; once it passes 10 the plain facing image
   * returns.
   */
  int     turnTimer;
  /**
   * 14 while bigBall is set, otherwise 0; lifts the paddle hit line by that many pixels.
   */
  int     paddleLineRaise;
  /**
   * render advances the spark only on calls where this is even.
   */
  int     tick;
  /**
   * 14 on a right-wall hit with bigBall, moving the spark right by that much; 0 otherwise.
   */
  int     sparkShift;
  /**
   * A roll of 0 to 9 made on brick hits; 0 launches shots and is then set to -1, which stays until
   * the next roll.
   */
  int     shotRoll;
  /**
   * Counts frames without a paddle hit in world 9; reset to 0 on each paddle hit.
   */
  int     hitImageTimer;
  
  /**
   * Column and top of the falling volley, how many shots it holds (0 to 4) and how many frames a
   * shot was caught.
   */
  int shotX,shotCount,shotTotal,shotY;
  /**
   * Owning game; every shared flag and image is reached through its splash field.
   */
  Brick_Breaker_240_320 game;
  
  /**
   * start selects the starting spot. 0 is screen centre at the bottom with no speed. 1 and 2 place
   * the ball 30 pixels above the paddle, 5 or 30 pixels in from its left edge, already moving down
   * at ballSpeed.
   */
  public Ball(Brick_Breaker_240_320 game,int start){
	  this.game=game;
	 // The field size is fixed here, so the right wall sits at 240 minus ballWidth minus 10.
	 width=240;
	 height=320;
    if(start==0){
    x=width/2;
    y=height;
    offsetX=0;
    offsetY=0;
    }else if(start==1){ //拍板左邊
    	x=game.splash.paddleX+5;  
    	y=game.splash.paddleY-30;
        offsetX=0;
        offsetY=0;
        // dx stays 0, so the ball drops straight; update reads dy == ballSpeed as mode 1 on its
        // first frame.
        dy=game.splash.ballSpeed;
    }else if(start==2){  //拍板右邊
    	x=game.splash.paddleX+30;  
    	y=game.splash.paddleY-30;
        offsetX=0;
        offsetY=0;
        dy=game.splash.ballSpeed;
  }
 }
                                  
  /**
   * Tests the ball against every live brick, scanning in its direction of travel, and applies the
   * first hit, or every hit row when bigBall is set. As this code treats the codes: 2 is empty and
   * never tested, 9 is a bomb, 0, 1, 3 and 4 clear in one hit, and 5, 6, 7 and 8 step one code per
   * hit. g is only passed on to collides.
   */
  public void checkBrickHits(Graphics g){
	  
	// All three flags start false on each call and carry their values across cells within the
	// call; brickHitDown plays the part of brickHit in the falling scan.
	boolean brickHitDown=false;
	boolean brickHit=false;
	boolean bombHit=false;
	
    if(mode==0){ //小球向上檢查
    // Rising, rows are scanned 11 down to 0; falling, 0 up to 11, so each direction starts from
    // the opposite end of the grid.
    for(int row=11;row>=0;row--){ //0~11
    	for(int col=0;col<10;col++){ //0~9
    		// The brick box is (brickLeft + col * brickWidth + rowOffsetX[row] + brickShiftX,
    		// rowTop[row] + 5 + brickShiftY), brickWidth - 1 wide; with brickLeft 10, brickWidth
    		// 22, col 3 and no offsets the left edge is 76. The ball box starts 9 above y and is 2
    		// shorter than the ball.
    		if (game.splash.bricks[row][col] == 9) {
    			// bombHit is assigned only on cells holding 9. Once true, it stays true for the
    			// following non-bomb cells of the same row until the break below ends the row.
    			bombHit = game.splash.collides(g, (game.splash.brickLeft + col * game.splash.brickWidth+game.splash.rowOffsetX[row] + game.splash.brickShiftX), (game.splash.rowTop[row] + 5+game.splash.brickShiftY), game.splash.brickWidth- 1, game.splash.brickHeight,                
	     										   (x+offsetX), (y - 9+offsetY), game.splash.ballWidth, game.splash.ballHeight - 2);
    		}else{
    			// Codes 2 and 9 are left out of this test, so an emptied cell never registers; on
    			// such a cell brickHit keeps whatever value the previous cell left.
    			if(game.splash.bricks[row][col]==0||game.splash.bricks[row][col]==1||game.splash.bricks[row][col]==3||game.splash.bricks[row][col]==4||game.splash.bricks[row][col]==5
    					||game.splash.bricks[row][col]==6||game.splash.bricks[row][col]==7||game.splash.bricks[row][col]==8){
									
    				// With bigBall the ball box is passed to collides first and the brick box
    				// second; otherwise the order is reversed.
    				if(game.splash.bigBall){
		    			brickHit = game.splash.collides(g, (x+offsetX), (y - 9+offsetY), game.splash.ballWidth, game.splash.ballHeight - 2,                
		    										   (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX), (game.splash.rowTop[row] + 5+game.splash.brickShiftY), game.splash.brickWidth- 1, game.splash.brickHeight);
    				}else{
    					brickHit = game.splash.collides(g, (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX), (game.splash.rowTop[row] + 5+game.splash.brickShiftY), game.splash.brickWidth- 1, game.splash.brickHeight,                
							   										  (x+offsetX), (y - 9+offsetY), game.splash.ballWidth, game.splash.ballHeight - 2);
    			
				}
    		}
    	   }			 			 
    	   
    	   // A bomb sets its 3 by 3 block, rows row-1 to row+1 and columns col-1 to col+1, to 2,
    	   // scoring 10 (20 with doubleScore) for each cell not already 2. A bomb in the middle of
    	   // a full block counts all 9 cells, itself included, for 90 points.
    	   if(bombHit){ 
    	   for(int r=row-1; r < row+2;r++){
    		  for(int c=col-1; c < col+2;c++ ){
    			   if( game.splash.bricks[r][c]!=2){
    				   game.splash.bricks[r][c]= 2;
    				   game.splash.bricksBroken++;
    				   if(game.splash.doubleScore)
    					   game.splash.score+=20;
    				   else
    					   game.splash.score+=10;
    			   }
    		  }
    	   }
    	   // hitCol and hitRow fix where update draws the explosion while flashing holds.
    	   hitCol=col;
    	   hitRow=row;
    	   flashing=true;
    	   // Unlike a brick hit, a bomb sends the ball down even while pierce is set.
    	   dy=game.splash.ballSpeed;
    	   // fastBall adds 4 to every downward step; the sign of speedBoost is kept in step with
    	   // the direction.
    	   if(game.splash.fastBall)game.splash.speedBoost=4;
    	   game.splash.hitSound = 2;
    	   
        }else if (brickHit){
        	
           // Only codes 0, 1, 3, 4, 7 and 8 can roll an item or start shots; a hit on 5 or 6
           // cannot.
           if(game.splash.bricks[row][col]==0 || game.splash.bricks[row][col]==1||game.splash.bricks[row][col]==3||game.splash.bricks[row][col]==4||game.splash.bricks[row][col]==7||game.splash.bricks[row][col]==8){
        	   
        	   // A new item roll waits until the current item is below paddleY - 25 + paddleBounce
        	   // and items are not locked, so a second item never starts while one is still above
        	   // that line.
        	   if((game.splash.itemY>game.splash.paddleY-5+game.splash.paddleBounce-20) && !game.splash.itemsLocked){
               // From stage 41, the first qualifying hit while the grid is unshifted forces roll
               // 9; bossItemDropped keeps this to once.
               if(game.splash.brickShiftY == 0&&game.splash.stage>40&&game.splash.bossItemDropped==0){
            	   game.splash.itemRoll=9;
            	   game.splash.bossItemDropped=1;
               }else {
            	   // nextInt can be negative, so % 18 gives -17 to 17 and abs folds it to 0 to 17.
            	   // For example -40 % 18 is -4, giving roll 4 and itemType 19 below.
            	   game.splash.itemRoll =  Math.abs((game.splash.random.nextInt() % 18));
               }
        	   }
           
            // While a volley is falling shotRoll is not rerolled; it stays -1 from the last
            // launch, so no second volley starts.
            if(!shooting)
            shotRoll= Math.abs((game.splash.random.nextInt()%10));
            // About one hit in ten rolls 0. Rising, shooting is set only when itemType already
            // holds 10; shotX, shotY and shotTotal are set either way.
            if(shotRoll==0){
            	shotRoll=-1;   	
            if(game.splash.itemType==10)
            	shooting=true;
            else
            	shooting=false;
            		
            shotX=game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX;
            // 0 to 4 shots, drawn 14 pixels apart; 0 draws none and cannot be caught.
            shotTotal= Math.abs(game.splash.random.nextInt() % 5);
            shotY=(game.splash.rowTop[row] + 5+game.splash.brickShiftY);
            
            }
           }
            
            if(game.splash.bricks[row][col] ==0||game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col] ==5||game.splash.bricks[row][col] ==6||game.splash.bricks[row][col] ==7||game.splash.bricks[row][col] ==8 ){
            	// The hit flash shows for 0, 1, 3, 4 and 7 at the brick's top-left, before the
            	// chain below changes the code.
            	if(game.splash.bricks[row][col] ==0||game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col] ==7){
            		game.splash.hitX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
            		game.splash.hitY = (game.splash.rowTop[row] + 5+game.splash.brickShiftY);
            		game.splash.showHit = true;
            	}
            	
            	// The chain 5 to 6 to 7 to 8 moves one step per hit, and the clearing checks below
            	// read the new code. At stage 30 or lower a 5 takes two hits: 5 becomes 6, then 6
            	// becomes 7 and is cleared in that same pass. Above stage 30 it takes three,
            	// clearing when 7 becomes 8.
            	if(game.splash.bricks[row][col] ==5 ){
            		game.splash.hitSound = 2;game.splash.bricks[row][col] =6;
            		
            	}else if(game.splash.bricks[row][col] ==6 ){
            		game.splash.hitSound = 2;game.splash.bricks[row][col] =7;
            		
            	}else if(game.splash.bricks[row][col] ==7){
            		game.splash.hitSound = 2;game.splash.bricks[row][col] =8;
            		
            	}
            	
            	// A clearing hit counts toward bricksBroken and scores; it plays sound 3 while
            	// bigBall, multiBall or pierce is set, and sound 1 otherwise.
            	if(game.splash.stage<=30&&(game.splash.bricks[row][col] ==0||game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col]==7)){
            		  if(game.splash.bigBall||game.splash.multiBall||game.splash.pierce){
            		  game.splash.hitSound = 3;
            		  }else{
            			  game.splash.hitSound = 1; 
            		  }
            		  game.splash.bricksBroken ++;
            		   if(game.splash.doubleScore)
	    					 game.splash.score+=20;
	    				 else
	    					 game.splash.score+=10;
                    
            	}else if(game.splash.stage>30&&(game.splash.bricks[row][col] ==0||game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col]==8)){
            		 if(game.splash.bigBall||game.splash.multiBall||game.splash.pierce){
            		  game.splash.hitSound = 3;
                        }else{
               			  game.splash.hitSound = 1; 
               		  }
                        game.splash.bricksBroken++;
                        if(game.splash.doubleScore)
       					 game.splash.score+=20;
       				 else
       					 game.splash.score+=10;
            	}

            	// Colour and energy follow the code left after the chain: 0 gives colour 1 and 6
            	// energy, 1 gives 2 and 5, 3 gives 3 and 4, 4 gives 4 and 3. A multi-hit brick now
            	// at 7 or 8 sets colour 0.
            	if(game.splash.bricks[row][col] ==0){
            		game.splash.lastBrickColor = 1;game.splash.energy+=6;
            	}else if(game.splash.bricks[row][col] ==1){
            		game.splash.lastBrickColor = 2;game.splash.energy+=5;
            	}else if(game.splash.bricks[row][col] ==3){
            		game.splash.lastBrickColor = 3;game.splash.energy+=4;
            	}else if(game.splash.bricks[row][col] ==4){
            		game.splash.lastBrickColor = 4;game.splash.energy+=3;
            	}else if(game.splash.bricks[row][col] ==7 || game.splash.bricks[row][col] ==8){
            		game.splash.lastBrickColor = 0;
            	}
            	
            	// Clearing writes 2. Up to stage 30 the last step of the chain is 7 and earns 5
            	// more energy; above 30 it is 8. A brick hit while at 7 at stage 30 or lower moves
            	// to 8, and this range never clears 8.
            	if(game.splash.stage<=30){
            		if(game.splash.bricks[row][col] ==7){game.splash.energy+=5;}
            		if(game.splash.bricks[row][col] ==0 || game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col] ==7)
            			game.splash.bricks[row][col]=2;
            		
            	}else if(game.splash.stage>30){
            		if(game.splash.bricks[row][col] ==8){game.splash.energy+=5;}
            		if(game.splash.bricks[row][col] ==0 || game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col] ==8)
            			game.splash.bricks[row][col]=2;
            		
            		// From stage 41, every brick hit that reaches here counts toward bossHitCount,
            		// and each 20th moves the whole grid down 11 pixels through brickShiftY; 40
            		// hits give brickShiftY 22. Stages 31 to 40 hold brickShiftY at 0.
            		if(game.splash.stage>40){
            			game.splash.bossHitCount++;
            		if(game.splash.bossHitCount>=20){
            			game.splash.bossHitCount=0;
            			game.splash.brickShiftY+=11;
            		}
            		}else{
                		 game.splash.brickShiftY=0;
                	}
            	}
            	
               }
               // The pending roll maps to an itemType, and the item starts at the hit brick's left
               // edge and row top. Setting itemRoll to -1 stops the same roll from dropping again
               // on the next hit. A roll its world does not allow (6, 9, 10, 11) leaves itemRoll
               // as it was and drops nothing.
               if (game.splash.itemRoll == 0) {
            	   game.splash.itemType = 5;
            	   game.splash.itemRoll = -1;
            	   game.splash.itemY = 0;
            	   game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
            	   game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               } else if (game.splash.itemRoll == 1) {
            	   game.splash.itemType = 6;
                    game.splash.itemRoll = -1;
                    game.splash.itemY = 0;
                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }else if (game.splash.itemRoll == 2) {
                    game.splash.itemType = 18; 
                    game.splash.itemRoll = -1;
                    game.splash.itemY = 0;
                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }else if (game.splash.itemRoll == 3) {
                    game.splash.itemType = 7; 
                    game.splash.itemRoll = -1;
                    game.splash.itemY = 0;
                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }else if (game.splash.itemRoll == 4) {
                    game.splash.itemType = 19; 
                    game.splash.itemRoll = -1;
                    game.splash.itemY = 0;
                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }else if (game.splash.itemRoll == 5) {
            	   // Roll 5 gives itemType 13 in worlds 4 and 6, and 8 everywhere else.
            	   if(game.splash.world==4||game.splash.world==6)
            		   game.splash.itemType=13;
            	   else
            		   game.splash.itemType = 8; 
                    game.splash.itemRoll = -1;
                    game.splash.itemY = 0;
                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }else if (game.splash.itemRoll == 6) {
            	   // Roll 6 drops itemType 11 only in world 2.
            	   if(game.splash.world==2){
            		   game.splash.itemType = 11; 
                       game.splash.itemRoll = -1;
                       game.splash.itemY = 0;
                       game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                       game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
            	   }
               }else if (game.splash.itemRoll == 7) {
                    game.splash.itemType = 9;
                    game.splash.itemRoll = -1;
                    game.splash.itemY = 0;
                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }
               else if (game.splash.itemRoll == 8) {
                    game.splash.itemType = 20;
                    game.splash.itemRoll = -1;
                    game.splash.itemY = 0;
                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }else if (game.splash.itemRoll == 9) {
            	   // Roll 9, including the forced boss roll, drops itemType 12 only in worlds 1,
            	   // 4, 6, 8 and 10, and only while brickShiftY is 0.
            	   if(game.splash.world==1||game.splash.world==4||game.splash.world==6||game.splash.world==8||game.splash.world==10){
            	   if(game.splash.brickShiftY==0){
	                    game.splash.itemType = 12;
	                    game.splash.itemRoll = -1;
	                    game.splash.itemY = 0;
	                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
	                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
            	   }}
               }else if (game.splash.itemRoll == 10) {
            	   // Rolls 10 and 11 drop only in worlds 7 and 8 respectively.
            	   if(game.splash.world==7){
	                    game.splash.itemType = 15;
	                    game.splash.itemRoll = -1;
	                    game.splash.itemY = 0;
	                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
	                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }
               }else if (game.splash.itemRoll == 11) {
            	   if(game.splash.world==8){
	                    game.splash.itemType = 16;
	                    game.splash.itemRoll = -1;
	                    game.splash.itemY = 0;
	                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
	                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }
               }else if (game.splash.itemRoll == 12) {
             
            	   game.splash.itemType = 14;
                    game.splash.itemRoll = -1;
                    game.splash.itemY = 0;
                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }
               else if (game.splash.itemRoll == 13) {
            	   
            	   game.splash.itemType = 21;
                   game.splash.itemRoll = -1;
                   game.splash.itemY = 0;
                   game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                   game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }
               else if (game.splash.itemRoll == 14) {
            	   
            	   game.splash.itemType = 22;
                   game.splash.itemRoll = -1;
                   game.splash.itemY = 0;
                   game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                   game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }
               else if (game.splash.itemRoll == 15) {
            	   
            	   game.splash.itemType = 23;
                   game.splash.itemRoll = -1;
                   game.splash.itemY = 0;
                   game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                   game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }
               else if (game.splash.itemRoll == 16) {
            	   
            	   game.splash.itemType = 24;
                   game.splash.itemRoll = -1;
                   game.splash.itemY = 0;
                   game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                   game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }
               else if (game.splash.itemRoll == 17) {
            	   
            	   game.splash.itemType = 25;
                   game.splash.itemRoll = -1;
                   game.splash.itemY = 0;
                   game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                   game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
               }
           // Under pierce dy is left rising, so the ball carries on upward after the hit.
           if(!game.splash.pierce)
           dy=game.splash.ballSpeed;
           if(game.splash.fastBall)game.splash.speedBoost=4;
           
           // Without bigBall the first hit ends the column loop and the check below returns. With
           // it the scan goes on along the row and into further rows.
           if(!game.splash.bigBall){
               break;
           }
        	}  
    	   if(bombHit){
    		   break;
    	   }
    	}
				 			 
		// a normal hit or a bomb ends the scan; a big ball keeps going through hit rows
		if (brickHit ? !game.splash.bigBall : bombHit) {
		   return;
		}
    }
    
    } else if (mode == 1) {  //小球向下檢查
    	// Falling, the brick box is placed at rowTop - 5 instead of + 5, and the normal ball box
    	// starts 6 above y rather than 9; the bomb test keeps the rising offsets.
    	for (int row = 0; row <12; row ++) {  //0~11
    		for (int col=0; col<10; col++)
    		{
    			if (game.splash.bricks[row][col] == 9){
    				bombHit = game.splash.collides(g, (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX),                
    											(game.splash.rowTop[row] + 5+game.splash.brickShiftY), game.splash.brickWidth- 1, game.splash.brickHeight,                
											   (x+offsetX), (y - 9+offsetY), game.splash.ballWidth, game.splash.ballHeight - 2);
    			}else{
    				if(game.splash.bricks[row][col]==0||game.splash.bricks[row][col]==1||game.splash.bricks[row][col]==3||game.splash.bricks[row][col]==4||game.splash.bricks[row][col]==5
        					||game.splash.bricks[row][col]==6||game.splash.bricks[row][col]==7||game.splash.bricks[row][col]==8){
									
        				if(game.splash.bigBall){
			    			brickHitDown = game.splash.collides(g, (x+offsetX), (y - 9+offsetY), game.splash.ballWidth, game.splash.ballHeight - 2,                
			    										   (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX), (game.splash.rowTop[row] - 5+game.splash.brickShiftY), game.splash.brickWidth- 1, game.splash.brickHeight);
        				}else{
        					brickHitDown = game.splash.collides(g, (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX), (game.splash.rowTop[row] - 5+game.splash.brickShiftY), game.splash.brickWidth- 1, game.splash.brickHeight,                
								   										  (x+offsetX), (y - 6+offsetY), game.splash.ballWidth, game.splash.ballHeight - 2);
        			
    				}
        		}
    			}
    			// The same 3 by 3 clear and scoring as in the rising scan.
    			if(bombHit){ 
    				for (int r=row-1; r<row+2; r++) {
    	    			for (int c=col-1; c<col+2; c++) {
    	    				if( game.splash.bricks[r][c]!=2){
     				  		 game.splash.bricks[r][c] = 2;
     				  		 game.splash.bricksBroken++;
     				  		 if(game.splash.doubleScore)
     	    					   game.splash.score+=20;
     	    				 else
     	    				 game.splash.score+=10;
    	    			 	}
    	    			}
    				}
    				hitCol=col;
    				hitRow=row;
    				flashing=true;
    				// a bomb hit from above sends the ball back up, as a brick does
    				dy=-game.splash.ballSpeed;
    				// speedBoost becomes -4, so fastBall also speeds the upward steps.
    				if(game.splash.fastBall)game.splash.speedBoost=-4;
    				game.splash.hitSound = 2;
    			}else if (brickHitDown){
    				
    				// The same gate as the rising scan: codes 0, 1, 3, 4, 7 and 8 may roll an item
    				// or shots.
    				if(game.splash.bricks[row][col]==0 || game.splash.bricks[row][col]==1||game.splash.bricks[row][col]==3||game.splash.bricks[row][col]==4||game.splash.bricks[row][col]==7||game.splash.bricks[row][col]==8){
    					
    					if((game.splash.itemY > game.splash.paddleY -5+game.splash.paddleBounce  - 20) && !game.splash.itemsLocked){
    					if(game.splash.brickShiftY == 0&&game.splash.stage>40&&game.splash.bossItemDropped==0){
    						game.splash.itemRoll = 9;
    						game.splash.bossItemDropped=1;
    					}else
    					game.splash.itemRoll = Math.abs((game.splash.random.nextInt() % 18));	   
    					}
    			    if(!shooting)
    				 shotRoll= Math.abs((game.splash.random.nextInt()%10));
    				// Falling, a roll of 0 always starts shots, whatever itemType holds.
    				if(shotRoll==0){
    					shotRoll=-1;
    				shooting=true;
    				shotX=game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX;
    				shotTotal= Math.abs(game.splash.random.nextInt() % 5);
    				shotY=(game.splash.rowTop[row] + 5+game.splash.brickShiftY); 
    				}
    				}
    				
    				if(game.splash.bricks[row][col] ==0||game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==5||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col] ==6||game.splash.bricks[row][col] ==7||game.splash.bricks[row][col] ==8 ){
    					// Falling, code 8 also shows the hit flash.
    					if(game.splash.bricks[row][col] ==0||game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col] ==7||game.splash.bricks[row][col] ==8){
    						game.splash.hitX =(game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX); 
    						game.splash.hitY = (game.splash.rowTop[row] + 5+game.splash.brickShiftY);
    						game.splash.showHit = true;
    					}
    					// One step along the 5 to 8 chain per hit, read by the clearing checks
    					// that follow.
    					if(game.splash.bricks[row][col] ==5){
    						game.splash.bricks[row][col] =6;game.splash.hitSound = 2;
    					}else if(game.splash.bricks[row][col] ==6){
    						game.splash.bricks[row][col] =7;game.splash.hitSound = 2;
    					}else if(game.splash.bricks[row][col] ==7){
    						game.splash.bricks[row][col] =8;game.splash.hitSound = 2;
    					}
    					
    					if(game.splash.stage<=30&&(game.splash.bricks[row][col] ==0||game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col]==7)){
    	            		 if(game.splash.bigBall||game.splash.multiBall||game.splash.pierce){
    	            		  game.splash.hitSound = 3;
    	            		  }else{
    	            			  game.splash.hitSound = 1; 
    	            		  }
    	            		  game.splash.bricksBroken ++;
    	            		   if(game.splash.doubleScore)
    		   					 game.splash.score+=20;
    		   				 else
    		   					 game.splash.score+=10;
    	            	}else if(game.splash.stage>30&&(game.splash.bricks[row][col] ==0||game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col] ==8)){
    	            		 if(game.splash.bigBall||game.splash.multiBall||game.splash.pierce){
    	            		  game.splash.hitSound = 3;
    	                       }else{
    	               			  game.splash.hitSound = 1; 
    	               		  }
    	                       game.splash.bricksBroken++;
    	                       if(game.splash.doubleScore)
    		   					 game.splash.score+=20;
    		   				 else
    		   					 game.splash.score+=10;
    	            	} 
    					
    					if(game.splash.bricks[row][col] ==0){
    	            		game.splash.lastBrickColor = 1;game.splash.energy+=6;
    	            	}else if(game.splash.bricks[row][col] ==1){
    	            		game.splash.lastBrickColor = 2;game.splash.energy+=5;
    	            	}else if(game.splash.bricks[row][col] ==3){
    	            		game.splash.lastBrickColor = 3;game.splash.energy+=4;
    	            	}else if(game.splash.bricks[row][col] ==4){
    	            		game.splash.lastBrickColor = 4;game.splash.energy+=3;
    	            	}else if(game.splash.bricks[row][col] ==7 || game.splash.bricks[row][col] ==8){
    	            		game.splash.lastBrickColor = 0;
    	            	}
    	            	
    	            	// Same clearing rules by stage as the rising scan, including the boss
    	            	// shift every 20 hits above stage 40.
    	            	if(game.splash.stage<=30){
    	            		if(game.splash.bricks[row][col] ==7){game.splash.energy+=5;}
    	            		if(game.splash.bricks[row][col] ==0 || game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col] ==7)
    	            			game.splash.bricks[row][col]=2;
    	            		
    	            	}else if(game.splash.stage>30){
    	            		if(game.splash.bricks[row][col] ==8){game.splash.energy+=5;}
    	            		if(game.splash.bricks[row][col] ==0 || game.splash.bricks[row][col] ==1||game.splash.bricks[row][col] ==3||game.splash.bricks[row][col] ==4||game.splash.bricks[row][col] ==8)
    	            			game.splash.bricks[row][col]=2;
    	            		
    	            		if(game.splash.stage>40){
    	            			game.splash.bossHitCount++;
    	            		if(game.splash.bossHitCount>=20){
    	            			game.splash.bossHitCount=0;
    	            			game.splash.brickShiftY+=11;
    	            		}
    	            		}else{
    	                		 game.splash.brickShiftY=0;
    	                	}
    	            	}
    			}
    				
    				// Same roll-to-item table as the rising scan; -1 means nothing is pending.
    				if (game.splash.itemRoll == 0) {
    					game.splash.itemType = 5;
    					game.splash.itemRoll = -1;
    					game.splash.itemY = 0;
    					game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
    					game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
    				} else if (game.splash.itemRoll == 1) {
    					game.splash.itemType = 6;
    					game.splash.itemRoll = -1;
    					game.splash.itemY = 0;
    					game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
    					game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
    				}else if (game.splash.itemRoll == 2) {
    					game.splash.itemType = 18; 
    					game.splash.itemRoll = -1;
    					game.splash.itemY = 0;
    					game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
    					game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
   				}else if (game.splash.itemRoll == 3) {
    					game.splash.itemType = 7; 
    					game.splash.itemRoll = -1;
    					game.splash.itemY = 0;
    					game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
    					game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
    				}else if (game.splash.itemRoll == 4) {
    					game.splash.itemType = 19; 
    					game.splash.itemRoll = -1;
    					game.splash.itemY = 0;
    					game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
    					game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
    				}else if (game.splash.itemRoll == 5) {
    					if(game.splash.world==4||game.splash.world==6)
        				game.splash.itemType=13;
        				else
    					game.splash.itemType = 8; 
    					game.splash.itemRoll = -1;
    					game.splash.itemY = 0;
    					game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
    					game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
    				}else if (game.splash.itemRoll == 6) {
    					if(game.splash.world==2){
    					game.splash.itemType = 11; 
    					game.splash.itemRoll = -1;
    					game.splash.itemY = 0;
    					game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
    					game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
				}
    				}else if (game.splash.itemRoll == 7) {
    					game.splash.itemType = 9;
    					game.splash.itemRoll = -1;
    					game.splash.itemY = 0;
    					game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
    					game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
    				}
    				else if (game.splash.itemRoll == 8) {
    					game.splash.itemType = 20;
    					game.splash.itemRoll = -1;
    					game.splash.itemY = 0;
    					game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
    					game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
    				}else if (game.splash.itemRoll == 9) {
     	     	   if(game.splash.world==1||game.splash.world==4||game.splash.world==6||game.splash.world==8||game.splash.world==10){
     	     	   if(game.splash.brickShiftY==0){
     		                    game.splash.itemType = 12;
     		                    game.splash.itemRoll = -1;
     		                    game.splash.itemY = 0;
     		                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
     		                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
                 	   }}
                    }else if (game.splash.itemRoll == 10) {
                 	   if(game.splash.world==7){
             	                    game.splash.itemType = 15;
             	                    game.splash.itemRoll = -1;
             	                    game.splash.itemY = 0;
             	                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
             	                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
             	                }
                 	   }else if (game.splash.itemRoll == 11) {
                       	   if(game.splash.world==8){
                   	                    game.splash.itemType = 16;
                   	                    game.splash.itemRoll = -1;
                   	                    game.splash.itemY = 0;
                   	                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                   	                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
                   	                }
                       	   }else if (game.splash.itemRoll == 12) {
                   	                    game.splash.itemType = 14;
                   	                    game.splash.itemRoll = -1;
                   	                    game.splash.itemY = 0;
                   	                    game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                   	                    game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
                   	                }
                       	   else if (game.splash.itemRoll == 13) {
                                game.splash.itemType = 21;
                                game.splash.itemRoll = -1;
                                game.splash.itemY = 0;
                                game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                                game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
                           }
                       	   else if (game.splash.itemRoll == 14) {
                                game.splash.itemType = 22;
                                game.splash.itemRoll = -1;
                                game.splash.itemY = 0;
                                game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                                game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
                           }
                       	   else if (game.splash.itemRoll == 15) {
                                game.splash.itemType = 23;
                                game.splash.itemRoll = -1;
                                game.splash.itemY = 0;
                                game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                                game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
                           }
                       	   else if (game.splash.itemRoll == 16) {
                                game.splash.itemType = 24;
                                game.splash.itemRoll = -1;
                                game.splash.itemY = 0;
                                game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                                game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
                           }
                       	   else if (game.splash.itemRoll == 17) {
                                game.splash.itemType = 25;
                                game.splash.itemRoll = -1;
                                game.splash.itemY = 0;
                                game.splash.itemX = (game.splash.brickLeft + col * game.splash.brickWidth + game.splash.rowOffsetX[row] + game.splash.brickShiftX);
                                game.splash.itemY = (game.splash.rowTop[row]+game.splash.brickShiftY);
                           }
                    
    				// Under pierce the ball keeps falling through bricks instead of turning up.
    				if(!game.splash.pierce)
    				dy=-game.splash.ballSpeed; 
    				if(game.splash.fastBall)game.splash.speedBoost=-4; 
    				 // Only the big ball goes on scanning after a hit.
    				 if(!game.splash.bigBall){
    	                   break;
    				 	 }
    				}
    			if(bombHit){
    				break;
    			}
    			}				 			 
    			
    			// a normal hit or a bomb ends the scan; a big ball keeps going through hit rows
    			if (brickHitDown ? !game.splash.bigBall : bombHit) {
    				return;
    			}
    			
    		}
    	
    	}
		
    }


/**
 * Advances this ball by one frame. i is taken as its index into game.splash.balls and is read only
 * when a ball is lost under multiBall. g carries the collision calls and draws the shots and the
 * explosion. The order is mode, walls, bottom, top, move, then paddle or bricks, then shots and
 * explosion.
 */
public void update(Graphics g,int i) {
	
	// mode follows the direction of dy; the speedBoost forms are tested too, though dy itself
	// stays at plus or minus ballSpeed. With dy 0, mode keeps its last value. Both bounce counters
	// reset on every frame where dy matches.
	if(dy==game.splash.ballSpeed||dy==game.splash.ballSpeed+game.splash.speedBoost){
		mode=1;
		game.splash.ticksSinceBounce=0;game.splash.framesSinceBounce=0;
	}else if(dy==-game.splash.ballSpeed||dy==-game.splash.ballSpeed-game.splash.speedBoost){
		mode=0;
		game.splash.ticksSinceBounce=0;game.splash.framesSinceBounce=0;
	}
	

	// With ballWidth 14 the ball reverses when x + offsetX passes 216 or drops below 7; only dx
	// flips and a spark starts.
	if (((x+offsetX) > (width-game.splash.ballWidth - 10)) || ((x+offsetX) < 7)){
		  dx=-dx;
          showSpark=true;
          // The big ball's spark sits 14 further right on the right wall.
          if(game.splash.bigBall&&(x+offsetX)>width-game.splash.ballWidth-10){
          sparkShift=14;
          }else{
        	  sparkShift=0;
          }
          sparkX=x+5+offsetX+sparkShift;
          sparkY=(y - 7 - 3+offsetY);
          
       }
	
		// The bottom guard arms once the ball climbs above y 160. It then turns back only one drop
		// below the paddle line, after which its state is 2 and GameCanvas takes it away.
		if(game.splash.bottomGuard&&y<160){game.splash.bottomGuardState=1;}
	
     // The guard sends the ball back up without costing a life.
     if(game.splash.bottomGuard&&y>(game.splash.paddleY -5)&&game.splash.bottomGuardState==1){game.splash.bottomGuardState=2;
	   	 dy=-game.splash.ballSpeed;
     }else if (y  > (game.splash.paddleY -5)){
	   	
	   	 // Below paddleY - 5 the ball is out. A caught ball is instead parked on the paddle at x
	   	 // 120 with no speed.
	   	 if(game.splash.ballCaught){
	   		dy=0;dx=0;game.splash.ballOnPaddle = true;x=120;
	   		
	   	 }else if(game.splash.multiBall){ //Multi ball checker
	   		
			 // The lost ball is removed by shifting later slots down: losing slot 0 copies slot 1
			 // into 0 and slot 2 into 1. Only x, y, dx and dy are copied, and slot 2 is parked at
			 // (-100, -100) with no speed.
			 if (i == 0) {
				 	game.splash.ballCount--;  
				 	game.splash.balls[0].dy=0;game.splash.balls[0].dx=0;game.splash.balls[0].x=0;game.splash.balls[0].y=0;
				 	game.splash.balls[0].x=game.splash.balls[1].x;game.splash.balls[0].y=game.splash.balls[1].y;game.splash.balls[0].dx=game.splash.balls[1].dx;game.splash.balls[0].dy=game.splash.balls[1].dy;
				 	game.splash.balls[1].x=game.splash.balls[2].x;game.splash.balls[1].y=game.splash.balls[2].y;game.splash.balls[1].dx=game.splash.balls[2].dx;game.splash.balls[1].dy=game.splash.balls[2].dy;
					game.splash.balls[2].x=-100;game.splash.balls[2].y=-100;game.splash.balls[2].dy=0;game.splash.balls[2].dx=0;
					
			} else if (i == 1) {
				game.splash.ballCount--;
				game.splash.balls[1].dy=0;game.splash.balls[1].dx=0;game.splash.balls[1].x=0;game.splash.balls[1].y=0;
				 	game.splash.balls[1].x=game.splash.balls[2].x;game.splash.balls[1].y=game.splash.balls[2].y;game.splash.balls[1].dx=game.splash.balls[2].dx;game.splash.balls[1].dy=game.splash.balls[2].dy;
					game.splash.balls[2].x=-100;game.splash.balls[2].y=-100;game.splash.balls[2].dy=0;game.splash.balls[2].dx=0;
			}else if (i == 2) {
				game.splash.ballCount--;
				game.splash.balls[2].dy=0;game.splash.balls[2].dx=0;game.splash.balls[2].x=-100;game.splash.balls[2].y=-100;
			}
			
			// Once one ball is left, play returns to single-ball rules and item drops unlock.
			if(game.splash.ballCount<=1&&game.splash.multiBall){
				game.splash.ballCount=1;game.splash.multiBall=false;game.splash.itemsLocked=false;
			}
	   	 }else{
	   	//单球遗失
	   		 if (!game.splash.multiBall) {
		            // Single-ball loss. This branch runs only while multiBall is false, so both
		            // checks pass. It costs a life and resets every power-up, the paddle and ball
		            // size and image, and the HUD, then rests the ball on the paddle.
		            y = game.splash.paddleTop - 10;
		        }
		        if (!game.splash.multiBall) {
		            game.splash.lives--;
		        }
		        // At zero lives gameOver starts from step 0; the reset below still runs.
		        if(game.splash.lives<=0){
		        	  game.splash.gameOver = true;game.splash.gameOverStep=0;
		        }
		        game.splash.fastBall = false;
		        game.splash.widePaddle = false;
		        game.splash.narrowPaddle = false;
		        game.splash.powerUpTimer = 0;
		        game.splash.powerUpX = 0;
		        game.splash.powerUpY = 0;
		        game.splash.speedBoost = 0;

		        game.splash.paddleWidth = 60;
		        game.splash.laserActive = false;
		        game.splash.shieldActive = false;
		        game.splash.laserTimer = 0;
		        game.splash.bonusCounter = 0;
		        game.splash.comboCount = 0;
		        game.splash.itemsLocked = false;
		        game.splash.slowBall = false;
		        game.splash.scoreBonus = false;
		        game.splash.doubleScore = false;
		        game.splash.doubleScoreTimer = 0;
		        game.splash.effectActive = false;
		        game.splash.effectTimer = 0;
		        game.splash.magnetActive = false;
		        game.splash.reverseControls = false;
		        game.splash.effectX = -150;
		        game.splash.effectY = -20;
		        game.splash.bigBall = false;
		        game.splash.bigBallTimer=0;
		        // The ball goes back to 14 by 14 and the paddle to 60 wide.
		        game.splash.ballWidth = game.splash.ballHeight = 14;
		        game.splash.ballHidden = false;
		        game.splash.ballVisible = true;
		        game.splash.powerUpFalling = false; 
		        game.splash.ballCaught = false;   
		        game.splash.catchEnabled=false;
		        game.splash.catchTimer = 0;
		        game.splash.pierce = false;
		        game.splash.shotCaught = false;
		        showSpark=false;
		        game.splash.shotHitTimer = 0;
		        game.splash.leftKey=0;game.splash.rightKey=0;
		        game.splash.ballOnPaddle = true;
		        System.out.println("missbar  " + game.splash.ballOnPaddle);
		        game.splash.paddleImage=game.splash.defaultPaddleImage; 
		        // The ball is put at 120 and the paddle centred on it: a 60 pixel paddle image
		        // gives paddleX 90.
		        x = width / 2;
		        game.splash.paddleX = 120 - game.splash.paddleImage.getWidth() / 2;
		       
		        dy=0;dx=0;
		        // Worlds 2 and 10 have their own ball images and worlds 1, 3 to 9 use the normal
		        // one; any other world keeps the current image.
		        if (game.splash.world == 2){
		            game.splash.ballImage = game.splash.world2BallImage;
		        }else if (game.splash.world == 1 || game.splash.world == 3 || game.splash.world == 4 || game.splash.world == 5 || game.splash.world == 6 || game.splash.world == 7 || game.splash.world == 8 || game.splash.world == 9){
		            game.splash.ballImage = game.splash.normalBallImage;
		        }else if (game.splash.world == 10){
		            game.splash.ballImage = game.splash.world10BallImage;
		        }
		        game.splash.hudImage = game.splash.defaultHudImage;
		        // The three HUD item slots are restored from their defaults.
		        for (int slot = 0; slot < 3; slot++) {
		            game.splash.hudItems[slot] = game.splash.defaultHudItems[slot];
		        }
	   	 	}
	   	 }
	    
	   // Above y -16 the ball turns down off the top edge; this spark uses x and y without the
	   // offsets.
	   if(y<-16){
		 dy=game.splash.ballSpeed; 
		 showSpark=true;
         sparkX=x+5;
         sparkY=(y - 7 - 3);
         if(game.splash.fastBall)game.splash.speedBoost=4;
	   }
	    
	   //CAT CONTROLS
	   if(!game.splash.stopped || !game.splash.gameOver){
	   
	   // A caught ball moves 8 pixels per frame while exactly one arrow is held, and only while
	   // paddleX is inside the tested bound; holding both arrows moves nothing.
	   if(game.splash.ballCaught){ 
          if(game.splash.rightKey==1&&game.splash.leftKey==0){  //ARROW
             if(game.splash.paddleX<=width-game.splash.paddleWidth-15)
            x+=8;
           
          }else 
    	  if(game.splash.leftKey==1&&game.splash.rightKey==0){   
        	  if(game.splash.paddleX>5)
        	  x-=8;
          }
	   }else{
		    // y moves by dy plus speedBoost, so fastBall adds 4 pixels per frame in the direction
		    // of travel.
		    y = y + dy + game.splash.speedBoost; // bounce
		    x += dx;
	   }
	   
	    if (game.splash.bigBall) {
	      // The big ball meets the paddle 14 pixels higher.
	      paddleLineRaise = 14;
	    }else{
	      paddleLineRaise = 0;
	    }
	    
	   // Left half of the paddle: x from above paddleX - 4 to the paddle centre, y below paddleTop
	   // - 12 - paddleLineRaise, and not resting on the paddle. The ball is lifted 4 pixels and
	   // sent up.
	   if (x > (game.splash.paddleX - 4)&&x <=  (game.splash.paddleX + game.splash.paddleImage.getWidth() / 2) && y > ((game.splash.paddleTop - 12) -paddleLineRaise) && !game.splash.ballOnPaddle) {
		       
		       y -= 4;
		       if(game.splash.catchEnabled){game.splash.ballCaught=true;}
		       
		       dy = -game.splash.ballSpeed;
		       // paddleBounce 2 shifts the paddle line used by the item and shot checks; it
		       // returns to 0 on the next frame without a paddle hit.
		       game.splash.paddleBounce = 2;
		       if(game.splash.fastBall)game.splash.speedBoost=-4;
		       
		       // World 9 swaps in the hit images; hitImageTimer counts back to the idle ones.
		       if(game.splash.world==9){
		    	   hitImageTimer=0;
		    	   if(game.splash.narrowPaddle){
		    		   game.splash.narrowPaddleImage = game.splash.narrowPaddleHitImage;
		    	   }else if(game.splash.widePaddle){
		    		   game.splash.widePaddleImage = game.splash.widePaddleHitImage;	   
		    	   }else{game.splash.paddleImage=game.splash.paddleHitImage;  } 
		       }
		       if(game.splash.world==3||game.splash.world==5){
	               if (game.splash.paddleFacing == 1) {
	               	turnTimer=0;
	                    game.splash.paddleBounce = 0;       
	                    // Worlds 3 and 5 with the paddle facing 1 mirror the angle. With paddleX
	                    // 90, a 60 pixel image (centre 120) and x 96, dx is -(-24 / 3) = 8,
	                    // sending the ball right; a non-zero dx also shows the turn image.
	                    dx = -((x - (game.splash.paddleX + game.splash.paddleImage.getWidth() / 2)) / 3);
	                    if(dx!=0){
	            		   if(game.splash.widePaddle){
	             			   game.splash.paddleImage=game.splash.widePaddleTurnLeftImage;
	             		   }else if(game.splash.narrowPaddle){
	             			   game.splash.paddleImage=game.splash.narrowPaddleTurnLeftImage; 
	             		   }else{game.splash.paddleImage=game.splash.paddleTurnLeftImage;  } 
	                    }
	               } else if (game.splash.paddleFacing == 0) {
	                // Facing 0 keeps the normal angle and the facing-left image.
	                dx = (x - (game.splash.paddleX + game.splash.paddleImage.getWidth() / 2)) / 3;
	                		if(game.splash.widePaddle){
	                			game.splash.paddleImage=game.splash.widePaddleLeftImage;
	                		}else if(game.splash.narrowPaddle){
	                			game.splash.paddleImage=game.splash.narrowPaddleLeftImage;
	                		}else{game.splash.paddleImage=game.splash.paddleLeftImage; } 
	               }
		       }else{
		       // dx is a third of the offset from the paddle centre, truncated toward zero: x 96
		       // with centre 120 gives -8, and x 118 gives 0, a straight bounce.
		       dx = (x - (game.splash.paddleX + game.splash.paddleImage.getWidth() / 2)) / 3;
		       }
		   } else if (x > (game.splash.paddleX + game.splash.paddleImage.getWidth() / 2) && x <=  (game.splash.paddleX + game.splash.paddleImage.getWidth()) && y > ((game.splash.paddleTop - 12)-paddleLineRaise) && !game.splash.ballOnPaddle) { //Half Cat
		       y -= 4;
		       if(game.splash.catchEnabled){game.splash.ballCaught=true;}
		       dy = -game.splash.ballSpeed;
		       game.splash.paddleBounce = 2;
		       if(game.splash.fastBall)game.splash.speedBoost=-4;
		       if(game.splash.world==9){
		    	   hitImageTimer=0;
		    	   if(game.splash.narrowPaddle){
		    		   game.splash.narrowPaddleImage = game.splash.narrowPaddleHitImage;
		    	   }else if(game.splash.widePaddle){
		    		   game.splash.widePaddleImage = game.splash.widePaddleHitImage;	   
		    	   }else{game.splash.paddleImage=game.splash.paddleHitImage;  } 
		       }
		       if(game.splash.world==3||game.splash.world==5){
		    	   // Worlds 3 and 5 mirror the right half when the paddle faces 0, using the
		    	   // turn-right images.
		    	   if (game.splash.paddleFacing == 0) {
		    		   turnTimer=0;
		                    game.splash.paddleBounce = 0;       
		                    dx = -((x - (game.splash.paddleX + game.splash.paddleImage.getWidth() / 2)) / 3);
		                    if(dx!=0){
		            		   if(game.splash.widePaddle){
		             			   game.splash.paddleImage=game.splash.widePaddleTurnRightImage;
		             		   }else if(game.splash.narrowPaddle){
		             			   game.splash.paddleImage=game.splash.narrowPaddleTurnRightImage; 
		             		   }else{game.splash.paddleImage=game.splash.paddleTurnRightImage;  } 
		                    }
		               } else if (game.splash.paddleFacing == 1) {
		            	   dx = (x - (game.splash.paddleX + game.splash.paddleImage.getWidth() / 2)) / 3;
		            	   		if(game.splash.widePaddle){
		            	   			game.splash.paddleImage=game.splash.widePaddleRightImage;
		            	   		}else if(game.splash.narrowPaddle){
		            	   			game.splash.paddleImage=game.splash.narrowPaddleRightImage;
		            	   		}else{game.splash.paddleImage=game.splash.paddleRightImage; } 
		               }
		       }else{
		       dx = (x - (game.splash.paddleX + game.splash.paddleImage.getWidth() / 2)) / 3;
		       }
		   } else {
		      
		     // no paddle hit: check the bricks
		       game.splash.paddleBounce = 0;
		       // checkBrickHits may change dy, and the next update reads the new value into mode.
		       checkBrickHits(g);
		       // World 9 keeps the hit images for 5 frames without a paddle hit, then restores the
		       // idle images.
		       if(game.splash.world==9){
		    	   hitImageTimer++;
		    	   if(hitImageTimer>4){
			    	   if(game.splash.narrowPaddle){
			    		   game.splash.narrowPaddleImage = game.splash.narrowPaddleIdleImage;
			    	   }else if(game.splash.widePaddle){
			    		   game.splash.widePaddleImage = game.splash.widePaddleIdleImage;	   
			    	   }else{game.splash.paddleImage=game.splash.paddleIdleImage;  } 
		    	   }
		       }
		       // Worlds 3 and 5 restore the plain facing image on the 11th frame after a paddle
		       // hit.
		       if(game.splash.world==3||game.splash.world==5){turnTimer++;
		    	   if(turnTimer>10){
					    	   if(game.splash.paddleFacing==0){
							    		if(game.splash.widePaddle){
						       			game.splash.paddleImage=game.splash.widePaddleLeftImage;
						       		}else if(game.splash.narrowPaddle){
						       			game.splash.paddleImage=game.splash.narrowPaddleLeftImage;
						       		}else{game.splash.paddleImage=game.splash.paddleLeftImage; }  
								    }else if(game.splash.paddleFacing == 1) {
								    			if(game.splash.widePaddle){
						     	   			game.splash.paddleImage=game.splash.widePaddleRightImage;
						     	   		}else if(game.splash.narrowPaddle){
						     	   			game.splash.paddleImage=game.splash.narrowPaddleRightImage;
						     	   		}else{game.splash.paddleImage=game.splash.paddleRightImage; }            
					    }
		    	   }
		       }
		   }
		   }
	   
	   // falling shots that the paddle can catch
	   if(shooting){g.setClip(0, 0,width  , height-97); 
	      // The clip keeps shots out of the bottom 97 pixels, 223 high on this field. itemType is
	      // held at 10 while the volley falls.
	      hit=false;
		  game.splash.itemType=10;
		  // Shots fall 5 pixels per frame, stacked 14 apart below shotY. hit is the OR over all of
		  // them, each taken as 26 by 26, against the paddle box.
		  shotY+=5;
		   for(int shot=shotTotal-1;shot>=0;shot--){
			   g.drawImage(game.splash.shotFrames[game.splash.shotFrame],shotX,shotY+(shot*14),Graphics.TOP|Graphics.LEFT);
		       hit|=game.splash.collides(g,game.splash.paddleX+5,game.splash.paddleY-5+game.splash.paddleBounce -12, game.splash.paddleWidth, game.splash.paddleHeight,                
					   shotX, shotY+(shot*14), 26,26);
		   }   
		   // Frames animate only while the shot base is more than 15 pixels above the paddle line;
		   // once it passes the line the volley ends.
		   if((shotY+13)<=(game.splash.paddleY -5+game.splash.paddleBounce-15)){
		   // shotFrame steps on every third frameCounter and wraps after 3, cycling four frames.
		   if(game.splash.frameCounter %3 == 0) {
               game.splash.shotFrame++;
           }
           if(game.splash.shotFrame>3){
               game.splash.shotFrame=0;
           }
		   }else if((shotY+13)>(game.splash.paddleY -5+game.splash.paddleBounce)){
		   shooting=false;
		   }
		   // Every frame with any shot on the paddle adds 7 energy and one to shotCount.
		   if(hit){game.splash.energy+=7;shotCount++;game.splash.shotCaught = true;}
		   // A catch within 15 pixels of the paddle line ends the volley and clears shotCount.
		   if(((shotY+13)>(game.splash.paddleY -5+game.splash.paddleBounce-15)&&hit)){
		   shotCount=0;
		   shooting=false;
		   }
	   }
	   // The clip is widened again, from 57 above the top, for the explosion drawn next.
	   g.setClip(0, 0-57, width ,  height);
	   //MONSTER BRICK SPECIALS
	   if(flashing){
		   
		  // The explosion is centred 20 right and 5 down from the hit brick's top-left and follows
		  // brickShiftX and brickShiftY. It steps on every second frameCounter and ends after
		  // frame 5, six frames in all.
		  g.drawImage(game.splash.explosionFrames[game.splash.explosionFrame],(game.splash.brickLeft + hitCol * game.splash.brickWidth + game.splash.rowOffsetX[hitRow] + game.splash.brickShiftX +20),(game.splash.rowTop[hitRow] + 5+game.splash.brickShiftY+5),Graphics.HCENTER|Graphics.VCENTER);
		   if(game.splash.frameCounter %2 == 0) {
		         game.splash.explosionFrame++;
		     }
		  if(game.splash.explosionFrame>5){
			  game.splash.explosionFrame=0;
		    flashing=false;
		    }
	   }
	   
   }
   
/**
 * Draws this ball's trail, body and wall spark; i is not read.
 */
public void render(Graphics g,int i) {
	   
	   // The trail shows only for the normal ball and only when dy is exactly plus or minus
	   // ballSpeed. Six images cover straight, right and left travel in each vertical direction,
	   // each with its own offset from x and y; dy 0 draws none.
	   if (!game.splash.bigBall) {
	      if (dx == 0 && dy == -game.splash.ballSpeed) {
		        g.drawImage(game.splash.trailImages[0], x, (y - 3), Graphics.TOP | Graphics.LEFT);
		    } else if (dx > 0 && dy == -game.splash.ballSpeed) {
		        g.drawImage(game.splash.trailImages[1], (x - 5), (y - 7), Graphics.TOP | Graphics.LEFT);
		    } else if (dx > 0 && dy == game.splash.ballSpeed) {
		        g.drawImage(game.splash.trailImages[2], (x - 7), (y - 18),Graphics.TOP | Graphics.LEFT);
		    } else if (dx == 0 && dy == game.splash.ballSpeed) {
		        g.drawImage(game.splash.trailImages[3], x, (y - 22),Graphics.TOP | Graphics.LEFT);
		    } else if (dx < 0 && dy == game.splash.ballSpeed) {
		        g.drawImage(game.splash.trailImages[4], (x + 4), (y - 18),Graphics.TOP | Graphics.LEFT);
		    } else if (dx < 0 && dy  == -game.splash.ballSpeed) {
		        g.drawImage(game.splash.trailImages[5], (x + 4), (y - 5), Graphics.TOP | Graphics.LEFT);
		    }
	   }
      
       // Drawn 5 above y, with the same offsets used in the collision boxes.
       g.drawImage(game.splash.ballImage, (x+offsetX), (y - 5+offsetY), Graphics.TOP | Graphics.LEFT);
       
       // The spark plays frames 0 to 3, stepping on calls where tick is even, then clears its own
       // state.
       if(showSpark){
       g.drawImage(game.splash.sparkImages[sparkFrame], sparkX,sparkY,Graphics.HCENTER|Graphics.TOP);
       if(tick%2==0){
       sparkFrame++;
       }
       if(sparkFrame>3){
    	   showSpark=false;
    	   sparkFrame=0;sparkX=0;sparkY=0;
       } 
 }
 }

}
