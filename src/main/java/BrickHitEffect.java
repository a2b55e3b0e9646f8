import javax.microedition.lcdui.Graphics;

//Class:- Brick Hit Effect
//BrickHitEffect sends a projectile at the lowest remaining brick and clears the bricks around it on impact

public class BrickHitEffect{
	int width;
	int height;
	Brick_Breaker_240_320 game;
	boolean hit;
	 public BrickHitEffect(Brick_Breaker_240_320 game){
	 	this.game = game;
	 	width = 240;//intializing the width and  height
	 	height = 320;

	 }



	public void paint(Graphics g){
	
		
			// Looks for a target only when none is locked. The scan runs from the bottom row, 11,
			// upward and returns after locking, so nothing is drawn on that frame.
			if(!game.board.targetLocked){
			


						for(int j=11; j>=0; j--){
							for(int i=0; i<10;i++){
								// Because one of the two checks below is true for any value other
								// than 2, the scan locks on the first cell in the row that isn't
								// 2.
								if(game.board.brickGrid[j][i]>2){
									
									game.board.targetLocked=true;//a brick still stands here, so it becomes the target
									game.board.targetColumn=i;
									break;			
								}
								if(game.board.brickGrid[j][i]<2){
									
									game.board.targetLocked=true;
									game.board.targetColumn=i;
									break;			
								}
							}
							if(game.board.targetLocked){
								// Converts the grid cell to screen coordinates. It uses the row's
								// own x offset, so staggered rows line up with how they are drawn.
								game.board.targetX=game.board.gridOffsetX + game.board.targetColumn*game.board.brickWidth+game.board.rowOffsetX[j]+game.board.targetOffsetX;
								game.board.targetY=game.board.rowY[j]+game.board.targetOffsetY;
								game.board.targetRow=j;
								return;
							}
						}
					}

						

			
		if(game.board.targetLocked){
		

			// The projectile starts 55 pixels above the launch point and moves by projectileDx and
			// projectileDy. Its 21x42 box is tested against the brick box, padded by 5.
			g.drawImage(game.board.projectileImage,game.board.launchX-game.board.projectileDx,game.board.launchY -55-game.board.projectileDy, Graphics.TOP|Graphics.LEFT);
			hit=game.board.isColliding(g,game.board.launchX-game.board.projectileDx,game.board.launchY -55-game.board.projectileDy,21,42,game.board.targetX,game.board.targetY,game.board.brickWidth+5,game.board.brickHeight+5);
			if(hit){//if the brick is hit then
					if(game.board.targetRow > 0){
							// Clears a 2x2 block: the target row and the row above it, the target
							// column and the one to its right. When the target is in row 0, the
							// row below is used instead. If the target is in the last column,
							// index targetColumn+1 is out of range.
							for(int j = game.board.targetRow-1; j < game.board.targetRow+1;j++){
								for(int i = game.board.targetColumn; i < game.board.targetColumn + 2;i++){
									// Cells with value 2 are skipped, so a brick is never counted
									// or scored twice. Each brick cleared adds bonus points by
									// type, one to bricksBroken, and 10 to the score, or 20 when
									// doubleScore is set.
									if(game.board.brickGrid[j][i]!=2){
										if(game.board.brickGrid[j][i]==0){
											game.board.bonusPoints+=6;
										}

										else if(game.board.brickGrid[j][i]==1){
											game.board.bonusPoints += 5;
										}
											else if(game.board.brickGrid[j][i]==3){
											game.board.bonusPoints += 4;
										}
											else if(game.board.brickGrid[j][i]==4){
											game.board.bonusPoints += 3;
										}										
										else{
											game.board.bonusPoints += 5;
										}
										game.board.brickGrid[j][i]=2;
										game.board.bricksBroken++;
										if(game.board.doubleScore){
											game.board.score+=20;
										}
										else{
											game.board.score+=10;
										}
										game.board.hitEffect = 3;
									}

									
								}
							}

					}
					else if(game.board.targetRow == 0) {
							for(int j = game.board.targetRow; j < game.board.targetRow+2;j++){
								for(int i = game.board.targetColumn; i < game.board.targetColumn + 2;i++){
									if(game.board.brickGrid[j][i]!=2){
										if(game.board.brickGrid[j][i]==0){
											game.board.bonusPoints += 6;
										}

										else if(game.board.brickGrid[j][i]==1){
											game.board.bonusPoints += 5;
										}
										else if(game.board.brickGrid[j][i]==3){
											game.board.bonusPoints += 4;
										}
										else if(game.board.brickGrid[j][i]==4){
											game.board.bonusPoints += 3;
										}										
										else{
											game.board.bonusPoints += 5;
										}
										game.board.brickGrid[j][i]=2;
										game.board.bricksBroken++;
										if(game.board.doubleScore){
											game.board.score+=20;
										}
										else{
											game.board.score+=10;
										}
										game.board.hitEffect = 3;
									}

									
								}
							}

					}
				}
				if(!hit){
					// Each frame without a hit, the projectile rises 10 more pixels. It moves
					// sideways 10 per frame when it has to cross the screen's midline, and 5
					// otherwise.
					game.board.projectileDy+=10;
				}
				if(game.board.launchX-game.board.projectileDx > game.board.targetX && !hit){
					if(game.board.launchX > width/2 && game.board.targetX  < width/2){
						game.board.projectileDx+=10;
					}
					else{
						game.board.projectileDx+=5;
					}
					game.board.projectileImage = game.board.projectileLeftImage;
				}
				else if(game.board.launchX -game.board.projectileDx < game.board.targetX && !hit && game.board.targetColumn > 4){
					if(game.board.launchX < width/2 && game.board.targetX > width/2){
						game.board.projectileDx-=10;
					}
					else{
						game.board.projectileDx-=5;
					}
					game.board.projectileImage = game.board.projectileRightImage;
				}
				else if(game.board.launchX -game.board.projectileDx < game.board.targetX && !hit && game.board.targetColumn < 4){
					if(game.board.launchX < width/2 && game.board.targetX > width/2){
						game.board.projectileDx-=10;
					}
					else{
						game.board.projectileDx-=5;
					}
					game.board.projectileImage = game.board.projectileRightImage;
				}
				else{
					game.board.projectileImage = game.board.projectileIdleImage;
				}
				// After a hit, or after rising more than 500 pixels, everything resets. A new
				// target is then chosen on the next paint.
				if(game.board.projectileDy >500 || hit){
					game.board.targetLocked = false;
					game.board.throwRequested = false;
					game.board.throwInProgress = false;
					game.board.projectileDy = 0;
					game.board.projectileDx = 0;
					game.board.targetY = 0;
					hit = false;
				}

		}

	}
}
