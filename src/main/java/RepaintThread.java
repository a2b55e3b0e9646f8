/**
 * Background thread holding the game, polling its display in an endless loop and repainting the
 * splash or menu canvas when current; other screens are skipped.
 */
class RepaintThread extends Thread{
	Brick_Breaker_240_320 game;
	public RepaintThread(Brick_Breaker_240_320 game){
		this.game=game;
	}
	// Repaints whichever screen is currently shown, about every 50 ms
	public void run(){

		while(true){
			// Exceptions are printed and the loop continues, so the thread never stops on its own.
			try{
				if(game.display.getCurrent()==game.splash)
					game.splash.repaint();

				else if(game.display.getCurrent()==game.menuCanvas)
					game.menuCanvas.repaint();
				

				Thread.sleep(50);
			}catch(Exception e){System.out.println("GT Exception caught : "+e);}
		}
	}
}
