import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class GlobalScorecard extends Form implements Runnable, CommandListener{
	Brick_Breaker_240_320 game;
 	/** The Thread that will perform the network connection and retrieve the data */
 	Thread worker;
 
 	/** The Command that returns to the menu while the scores are loading */
 	Command cancelCommand;
 	Command backCommand;

 	/** The HttpConnection for getting the stream */
 	HttpConnection connection;
 
 	/** Parsed score entries: a name and a score per row */
 	private String [][]scores;
/** Holds the raw server response */
 	private String response;
 
 	/** If an error occurs, then display this alert instead */
 	private Alert errorAlert;

    GlobalScorecard(Brick_Breaker_240_320 game) {
   
        super("Global Scorecard");
        this.game = game;
    //Create the cancelCommand button
    cancelCommand = new Command("Cancel",Command.CANCEL,2);
    backCommand = new Command("Back",Command.BACK,2);
    
    //Initially the form shows a loading message
    this.append("Retrieving top 10 scores ... ");
    
    //Add the command and set the command listener to itself
    this.addCommand(cancelCommand);
    this.setCommandListener(this);
    
    //Initialise the errorAlert
    errorAlert = new Alert("Connection Error");
    errorAlert.setString("Couldn't retrieve data from the server.");
    errorAlert.setType(AlertType.ERROR);
    errorAlert.setTimeout(1000);
    
    //Create and start the worker
    worker = new Thread(this);
    worker.start();
  }


  public void commandAction(Command c, Displayable d){
  	// Both commands return to the menu. A worker still loading sees worker null and leaves
  	// this form and the menu alone.
  	if(c == cancelCommand || c == backCommand){
				worker = null;
				//Free up the variables that we dont need
				cancelCommand = null;
				errorAlert = null;
				backCommand = null;
 
				game.menuCanvas.state = "menu";
				game.menuCanvas.menuIndex = 0;	
				game.display.setCurrent(game.menuCanvas);
  	}

  }

  public void run()
  {
   try
   {
    //Initialisations
    // Ten rows are shown, plus one spare row. parseScores can overflow this array if the response
    // holds more than 11 entries.
    scores = new String[11][2];
    response = "";
    
    connection = (HttpConnection)Connector.open("http://scores.example/hof/showscore.asp?game=BrickBreaker&series=240&top=10");
    System.out.println("Connection established "+connection);
    int status = connection.getResponseCode();
    // An error status brings an error page, not scores: it is a failed load
    if (status != HttpConnection.HTTP_OK)
     throw new IOException("HTTP " + status);
    InputStream stream = connection.openInputStream();
    System.out.println("line executed ");
    int length = (int)connection.getLength();
    // When the server gives a length, that many bytes are read, however many reads they take.
    // Each byte is cast straight to char, so only single-byte text comes through intact.
    if (length > 0) 
    {
     byte[] data = new byte[length];
     new DataInputStream(stream).readFully(data);
     
     
     for (int i=0; i<data.length; i++)
       this.response+=((char)data[i]);
        
    }
    else
    {
     int ch;
     while ((ch = stream.read()) != -1)
     {
      this.response+=((char)ch);
     }
    }
    stream.close();
    if (worker == null) return;
    // Parsing replaces the loading message. After that, Cancel is swapped for Back.
    parseScores();
    stream=null;
    removeCommand(cancelCommand);
    addCommand(backCommand);
   }
   catch (Exception e)
   {
    if (worker == null) return;
//Display an error
  			game.menuCanvas.state = "menu";
    		// The alert shows first, then this form, now holding only the message to go back.
    		game.display.setCurrent(errorAlert,this);
 		  	
    	   while(this.size() > 0)
				{
					this.delete(this.size()-1);
				}
 		   e.printStackTrace();
				//Replace the cancel command with back
				this.removeCommand(cancelCommand);
				this.addCommand(backCommand);
				this.append("Press \"Back\" to go back to the Main Menu.");
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception e) {}
			}
		}
  }
  
 
 
 private void parseScores()
 {
  try
  {
   // Removes the loading line. The loop below also clears any items left on the form.
   this.delete(0);
   int index=0, field=0;
   scores[index][field] = "";
   // entries are separated by "~~", alternating name and score
   for (int i=0; i<response.length(); i++)
   {
    // A "~~" pair switches between the name and score fields. After a score, it moves on to the
    // next row, so the text "A~~5~~B~~7" gives rows {A,5} and {B,7}. A lone '~' as the last
    // character throws, which skips the display.
    if (response.charAt(i)=='~' && response.charAt(i+1)=='~')
    {
     if (field==1)
     {
      field=0;
      index++;
     }
     else
      field++;
     
     scores[index][field] = "";
     i++;
    }
    else
    {
     scores[index][field] = scores[index][field] + response.charAt(i);
    }
   }
   //Removing all items from form
	 try {
		 while(this.size() > 0)
			{
				this.delete(this.size()-1);
			}
	 }
	 catch (Exception e)
	 {}
	 //adding high scores data to the form.
	 this.append("Top 10 scores\n");
   for (int i=0; i<10; i++)
   {
	// Rows that were never filled are still null, so the null check throws. The catch block then
	// ends the listing at the first missing row.
	if((scores[i][0].length()==0)||(scores[i][0].equals("null")))
     continue;
    this.append( ""+(i+1)+". " + scores[i][0] + " - " + scores[i][1]+"\n");
    
   }
  }
  catch (Exception e)
  {
	  System.out.println("cud not format");
  }
 }
}
