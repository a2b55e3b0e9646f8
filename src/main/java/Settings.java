import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

/** The settings screen: sound on or off, and Back to the menu. */
class Settings extends Form implements CommandListener, ItemStateListener {

    Brick_Breaker_240_320 midlet;
    ChoiceGroup soundChoice;
    Command backCommand;

    Settings(Brick_Breaker_240_320 midlet) {
        super("Settings");
        this.midlet = midlet;
        // sound is on from the start, where startApp set the music looping
        soundChoice = new ChoiceGroup("Sound", ChoiceGroup.EXCLUSIVE, new String[] {"On", "Off"}, null);
        backCommand = new Command("Back", Command.BACK, 1);
        append(soundChoice);
        addCommand(backCommand);
        setCommandListener(this);
        setItemStateListener(this);
    }

    public void itemStateChanged(Item item) {
        // music stays null where the phone could not create the player
        if (midlet.music == null) {
            return;
        }
        try {
            if (soundChoice.getSelectedIndex() == 0) {
                // A loop count of -1 plays the music without end. Player.setLoopCount throws
                // IllegalStateException on a started player, which the catch below takes.
                midlet.music.setLoopCount(-1);
                midlet.music.start();
            } else {
                midlet.music.stop();
            }
        } catch (Exception e) {
            System.out.println("sound " + e);
        }
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            // Back always returns to the main menu, whatever state the menu was left in.
            midlet.menuCanvas.state = "menu";
            midlet.display.setCurrent(midlet.menuCanvas);
        }
    }
}
