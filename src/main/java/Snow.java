/*
 * Draws one snowflake that moves 2 pixels left and 3 down on each paint and shows one of two
 * images picked at random every frame. It respawns once it leaves the left or bottom edge.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Snow{
	Brick_Breaker_240_320 game;
	int width;
	int height;
	int frame;
	int x;
	int y;
	int state;
	Image images[];
	public Snow(Brick_Breaker_240_320 game){//intialize the snow object
		this.game = game;
		width = 240;
		height = 320;
		
		try{
			images = new Image[2];
			for(int i = 0; i < 2; i++){
				this.images[i] = Image.createImage("/snow" + i + ".png");
			}
		}catch(Exception e){
			System.out.println("Snow class exception " + e);
		}
	}

	// picks a new position using the screen size fields; the argument is not used
	void respawn(int width){
		if(state == 0){
			x = 20 +  Math.abs(game.splash.random.nextInt() % (this.width));
			y = Math.abs(game.splash.random.nextInt() % (height));
			
			state = 1 ;
		}
		else if(state == 1){
			// Later respawns give x from 20 to 409; past 240 the flake starts off the right edge
			// at any height from 0 to 319, otherwise 11 to 60 pixels above the top.
			x = 20 + Math.abs(game.splash.random.nextInt()%(this.width+150));
			if(x > this.width){
				y = Math.abs(game.splash.random.nextInt()%(height));

			}
			else{
					y = 0 -60+ Math.abs(game.splash.random.nextInt()%(50));
			}
			
		}

	}

	void paint(Graphics g,int width){
		
		x-=2;
		y+=3;
		frame =  Math.abs(game.splash.random.nextInt() % 2);
		if (x < 0){
			respawn(width);
		}


		else if(y > height){
			respawn(width);
		}
		
		g.drawImage(images[frame],x,y,Graphics.TOP|Graphics.LEFT);

	}
}
