/*
 * Collects a nick, e-mail and country and submits the current score to an online scoreboard over
 * HTTP. OK checks that nick and e-mail are filled and that the e-mail passes the midlet's
 * isValidEmail, copies the values to the midlet, then starts run on a new thread so the network
 * call stays off the event thread. run replaces the form items with a progress message, sends a
 * GET request and, on status 200, resets the score and returns to the menu canvas; any failure
 * leaves a "Connection Failed" message on the form. Cancel resets the score and the menu's first
 * entry and goes back to the menu.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class ScorecardForm extends Form implements Runnable, CommandListener {

    Brick_Breaker_240_320 midlet;
    TextField nickField;
    TextField emailField;
    TextField countryField;
    Command okCommand;
    Command cancelCommand;
    Thread thread;
    HttpConnection connection;
    Alert alert, invalidEmailAlert;

    ScorecardForm(Brick_Breaker_240_320 midlet) {
        super("Global Scorecard");
        this.midlet = midlet;
        alert = new Alert("Global Scorecard");
        alert.setString("Please enter mandatory fields marked with '*'.");
        alert.setType(AlertType.ERROR);
        alert.setTimeout(1000);

        invalidEmailAlert = new Alert("Global Scorecard");
        invalidEmailAlert.setString("Please enter valid Email Id");
        invalidEmailAlert.setType(AlertType.ERROR);
        invalidEmailAlert.setTimeout(1000);

        nickField = new TextField("* Enter your nick:", "", 10, TextField.ANY);

        emailField = new TextField("* Enter your e-mail address:", "", 50, TextField.EMAILADDR);

        countryField = new TextField("Enter your Country:", "", 30, TextField.ANY);

        okCommand = new Command("OK", Command.OK, 1);
        cancelCommand = new Command("Cancel", Command.CANCEL, 2);

        append(nickField);
        append(emailField);
        append(countryField);
        addCommand(okCommand);
        addCommand(cancelCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            // encodeSpaces turns "" into "", so these tests catch only empty fields; a nick of
            // only spaces becomes "%20" and passes.
            if (midlet.encodeSpaces(nickField.getString()).equals("") || midlet.encodeSpaces(emailField.getString()).equals("")) {
                // The alert times out after 1000 ms and then shows this form again, because it is
                // passed as the next screen.
                midlet.display.setCurrent(alert, this);
            } else if (!midlet.encodeSpaces(emailField.getString()).equals("") && !midlet.isValidEmail(emailField.getString())) {
                midlet.display.setCurrent(invalidEmailAlert, this);
            } else {

                midlet.nick = nickField.getString();
                midlet.email = emailField.getString();
                midlet.country = countryField.getString();
                thread = new Thread(this);
                thread.start();
                // Removing OK keeps a second press from starting another submission thread while
                // this one runs.
                removeCommand(okCommand);
            }
        } else if (command == cancelCommand) {
            okCommand = null;
            cancelCommand = null;
            nickField = null;
            emailField = null;
            countryField = null;
            midlet.splash.score = 0;
            midlet.menuCanvas.state = "menu";
            // Restores the first menu entry to Start Game and selects it.
            midlet.menuCanvas.menuButtons[0] = midlet.menuCanvas.startButton;
            midlet.menuCanvas.menuLabels[0] = "Start Game";
            midlet.menuCanvas.menuIndex = 0;
            midlet.display.setCurrent(midlet.menuCanvas);
        }
    }

    public void run() {
        try {
            System.out.println(size());

            // Deleting from the last item down empties the form; the TextField objects are still
            // held by the fields, so their text stays readable below.
            while (size() > 0) {
                this.delete(size() - 1);
            }
            this.append("\nsubmitting your score...");
            this.append("\nNick " + nickField.getString() + "\nScore " + midlet.splash.score + "\ne-mail Address " + emailField.getString() + "\nCountry " + countryField.getString() + "\n");
            // Each user value is percent-encoded with encodeQueryValue before going into the query
            // string; the score is an int and needs no encoding.
            connection = (HttpConnection) Connector.open("http://www.scores.example/hof/submitscore.asp?game=BrickBreaker&name=" + encodeQueryValue(nickField.getString()) + "&score=" + midlet.splash.score + "&series=240" + "&email=" + encodeQueryValue(emailField.getString()) + "&country=" + encodeQueryValue(countryField.getString()));
            System.out.println("Connection accepted " + connection);
            // The length request forces the request to be sent and the response headers read; the
            // body itself is never read. A status other than 200 is a failed submission.
            connection.getLength();
            int status = connection.getResponseCode();
            // Throwing here sends a non-200 reply to the same failure display as a network error.
            if (status != HttpConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + status);
            }
            while (size() > 0) {
                this.delete(size() - 1);
            }

            removeCommand(okCommand);
            okCommand = null;
            cancelCommand = null;
            nickField = null;
            emailField = null;
            countryField = null;
            midlet.splash.score = 0;
            midlet.menuCanvas.state = "menu";
            midlet.display.setCurrent(midlet.menuCanvas);

        } catch (Exception e) {
            System.out.println("Exception caught " + e);
            e.printStackTrace();
            // On failure the form ends with only the failure text; OK was already removed, so
            // Cancel is the way back to the menu.
            while (size() >= 1) {
                this.delete(size() - 1);
            }
            this.append("Connection Failed\n");
        } finally {
            // Runs after both success and failure; an error while closing is ignored.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Percent-encodes the UTF-8 bytes of value: letters, digits and -_.~@ pass through, and every
     * other byte becomes %XX in upper-case hex, e.g. a space gives %20 and é gives %C3%A9.
     */
    private static String encodeQueryValue(String value) throws java.io.UnsupportedEncodingException {
        String hex = "0123456789ABCDEF";
        byte[] bytes = value.getBytes("UTF-8");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking keeps b in 0 to 255, so b >> 4 and b & 0x0f each index 0 to 15 in hex.
            int b = bytes[i] & 0xff;
            char c = (char) b;
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || "-_.~@".indexOf(c) >= 0) {
                buffer.append(c);
            } else {
                buffer.append('%');
                buffer.append(hex.charAt(b >> 4));
                buffer.append(hex.charAt(b & 0x0f));
            }
        }
        return buffer.toString();
    }
}
