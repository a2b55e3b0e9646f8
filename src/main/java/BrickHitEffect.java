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
			if(!game.splash.targetLocked){
			


						for(int j=11; j>=0; j--){
							for(int i=0; i<10;i++){
								// Because one of the two checks below is true for any value other
								// than 2, the scan locks on the first cell in the row that isn't
								// 2.
								if(game.splash.bricks[j][i]>2){
									
									game.splash.targetLocked=true;//a brick still stands here, so it becomes the target
									game.splash.targetColumn=i;
									break;			
								}
								if(game.splash.bricks[j][i]<2){
									
									game.splash.targetLocked=true;
									game.splash.targetColumn=i;
									break;			
								}
							}
							if(game.splash.targetLocked){
								// Converts the grid cell to screen coordinates. It uses the row's
								// own x offset, so staggered rows line up with how they are drawn.
								game.splash.targetX=game.splash.brickLeft + game.splash.targetColumn*game.splash.brickWidth+game.splash.rowOffsetX[j]+game.splash.targetOffsetX;
								game.splash.targetY=game.splash.rowTop[j]+game.splash.targetOffsetY;
								game.splash.targetRow=j;
								return;
							}
						}
					}

						

			
		if(game.splash.targetLocked){
		

			// The projectile starts 55 pixels above the launch point and moves by projectileDx and
			// projectileDy. Its 21x42 box is tested against the brick box, padded by 5.
			g.drawImage(game.splash.projectileImage,game.splash.launchX-game.splash.projectileDx,game.splash.launchY -55-game.splash.projectileDy, Graphics.TOP|Graphics.LEFT);
			hit=game.splash.collides(g,game.splash.launchX-game.splash.projectileDx,game.splash.launchY -55-game.splash.projectileDy,21,42,game.splash.targetX,game.splash.targetY,game.splash.brickWidth+5,game.splash.brickHeight+5);
			if(hit){//if the brick is hit then
					if(game.splash.targetRow > 0){
							// Clears a 2x2 block: the target row and the row above it, the target
							// column and the one to its right. When the target is in row 0, the
							// row below is used instead. In the last column only the target
							// column is cleared.
							for(int j = game.splash.targetRow-1; j < game.splash.targetRow+1;j++){
								for(int i = game.splash.targetColumn; i < game.splash.targetColumn + 2 && i < 10;i++){
									// Cells with value 2 are skipped, so a brick is never counted
									// or scored twice. Each brick cleared adds energy by
									// type, one to bricksBroken, and 10 to the score, or 20 when
									// doubleScore is set.
									if(game.splash.bricks[j][i]!=2){
										if(game.splash.bricks[j][i]==0){
											game.splash.energy+=6;
										}

										else if(game.splash.bricks[j][i]==1){
											game.splash.energy += 5;
										}
											else if(game.splash.bricks[j][i]==3){
											game.splash.energy += 4;
										}
											else if(game.splash.bricks[j][i]==4){
											game.splash.energy += 3;
										}										
										else{
											game.splash.energy += 5;
										}
										game.splash.bricks[j][i]=2;
										game.splash.bricksBroken++;
										if(game.splash.doubleScore){
											game.splash.score+=20;
										}
										else{
											game.splash.score+=10;
										}
										game.splash.hitSound = 3;
									}

									
								}
							}

					}
					else if(game.splash.targetRow == 0) {
							for(int j = game.splash.targetRow; j < game.splash.targetRow+2;j++){
								for(int i = game.splash.targetColumn; i < game.splash.targetColumn + 2 && i < 10;i++){
									if(game.splash.bricks[j][i]!=2){
										if(game.splash.bricks[j][i]==0){
											game.splash.energy += 6;
										}

										else if(game.splash.bricks[j][i]==1){
											game.splash.energy += 5;
										}
										else if(game.splash.bricks[j][i]==3){
											game.splash.energy += 4;
										}
										else if(game.splash.bricks[j][i]==4){
											game.splash.energy += 3;
										}										
										else{
											game.splash.energy += 5;
										}
										game.splash.bricks[j][i]=2;
										game.splash.bricksBroken++;
										if(game.splash.doubleScore){
											game.splash.score+=20;
										}
										else{
											game.splash.score+=10;
										}
										game.splash.hitSound = 3;
									}

									
								}
							}

					}
				}
				if(!hit){
					// Each frame without a hit, the projectile rises 10 more pixels. It moves
					// sideways 10 per frame when it has to cross the screen's midline, and 5
					// otherwise.
					game.splash.projectileDy+=10;
				}
				if(game.splash.launchX-game.splash.projectileDx > game.splash.targetX && !hit){
					if(game.splash.launchX > width/2 && game.splash.targetX  < width/2){
						game.splash.projectileDx+=10;
					}
					else{
						game.splash.projectileDx+=5;
					}
					game.splash.projectileImage = game.splash.projectileLeftImage;
				}
				else if(game.splash.launchX -game.splash.projectileDx < game.splash.targetX && !hit && game.splash.targetColumn > 4){
					if(game.splash.launchX < width/2 && game.splash.targetX > width/2){
						game.splash.projectileDx-=10;
					}
					else{
						game.splash.projectileDx-=5;
					}
					game.splash.projectileImage = game.splash.projectileRightImage;
				}
				else if(game.splash.launchX -game.splash.projectileDx < game.splash.targetX && !hit && game.splash.targetColumn <= 4){
					if(game.splash.launchX < width/2 && game.splash.targetX > width/2){
						game.splash.projectileDx-=10;
					}
					else{
						game.splash.projectileDx-=5;
					}
					game.splash.projectileImage = game.splash.projectileRightImage;
				}
				else{
					game.splash.projectileImage = game.splash.projectileIdleImage;
				}
				// After a hit, or after rising more than 500 pixels, everything resets. A new
				// target is then chosen on the next paint.
				if(game.splash.projectileDy >500 || hit){
					game.splash.targetLocked = false;
					game.splash.throwRequested = false;
					game.splash.throwInProgress = false;
					game.splash.projectileDy = 0;
					game.splash.projectileDx = 0;
					game.splash.targetY = 0;
					hit = false;
				}

		}

	}
}
