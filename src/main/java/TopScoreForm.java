/*
 * Asks for a name to go with the current score and stores the pair through SaveData. OK rejects an
 * empty name or one starting with a space, such as " Bob", with an alert that returns to this
 * form; otherwise it saves and moves the menu canvas to its "wannacompete" state. Cancel reaches
 * the same state without saving, after restoring the first menu entry to Start Game.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class TopScoreForm extends Form implements CommandListener {

    Brick_Breaker_240_320 midlet;
    TextField nameField;
    Command okCommand;
    Command cancelCommand;
    Alert alert;
    String name = "";

    TopScoreForm(Brick_Breaker_240_320 midlet) {
        super("Top Score");
        this.midlet = midlet;
        alert = new Alert("Top Score");
        alert.setString("Please enter your name.");
        alert.setType(AlertType.ERROR);
        alert.setTimeout(1000);

        nameField = new TextField("Enter your name", "", 8, TextField.ANY);

        okCommand = new Command("OK", Command.OK, 1);
        cancelCommand = new Command("Cancel", Command.CANCEL, 1);

        append(nameField);
        addCommand(okCommand);
        addCommand(cancelCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            if (nameField.getString().equals("") || nameField.getString().startsWith(" ", 0)) {
                midlet.display.setCurrent(alert, this);
            } else {

                // Writes into index 5 of the shared arrays and persists both arrays at once with
                // saveScores.
                SaveData.scores[5] = midlet.splash.score;
                SaveData.names[5] = nameField.getString();
                SaveData.saveScores(SaveData.names, SaveData.scores);
                nameField = null;
                okCommand = null;
                // Records on the game canvas that name entry is finished and the score was saved.
                midlet.splash.scoreEntry = false;
                midlet.menuCanvas.menuIndex = 0;
                midlet.menuCanvas.state = "wannacompete";
                midlet.display.setCurrent(midlet.menuCanvas);
                midlet.splash.scoreSaved = 1;

            }
        } else if (command == cancelCommand) {
            okCommand = null;
            cancelCommand = null;
            nameField = null;
            midlet.menuCanvas.menuButtons[0] = midlet.menuCanvas.startButton;
            midlet.menuCanvas.menuLabels[0] = "Start Game";
            midlet.menuCanvas.state = "wannacompete";
            midlet.menuCanvas.menuIndex = 0;
            midlet.display.setCurrent(midlet.menuCanvas);
        }
    }
}
