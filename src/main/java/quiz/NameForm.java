package quiz;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * This form lets the user enter his name and gender.
 *
 */
public class NameForm extends Form implements CommandListener {

	private TextField _textName;
	private ChoiceGroup _choiceGroup;
	private Command _okCommand;

	private SchriftSpion _control;
	boolean resetQuiz = true;

	public NameForm(SchriftSpion control) {
		super("Name");
		_control = control;
		try {
			buildForm();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void buildForm() throws Exception {

		_okCommand = new Command("OK", Command.OK, 1);
		// The name is limited to 15 characters of any input.
		_textName = new TextField("", "", 15, TextField.ANY);

		// EXCLUSIVE keeps exactly one entry selected. Index 0 (male) or 1 (female) becomes
		// gender.
		_choiceGroup = new ChoiceGroup("", Choice.EXCLUSIVE, new String[] { "male",
				"female" }, null);

		_choiceGroup.setLabel("");
		_textName.setLabel("Name");
		_textName.setMaxSize(15);
		setCommandListener(this);

		this.addCommand(_okCommand);

		this.append(_textName);
		this.append(_choiceGroup);
	}

	/**
	 *  If a command is pressed this method will be called.
	 * @param cmd command
	 * @param disp displayable
	 */
	public void commandAction(Command cmd, Displayable disp) {
		if (cmd == _okCommand) {
			// Only an exactly empty name is rejected, and the form stays shown. A name of spaces
			// passes.
			if (_textName.getString().equals("")) {
				_control.showAlert("", "Enter your name!");
			} else {
				_control.personName = _textName.getString();
				_control.gender = _choiceGroup.getSelectedIndex();
				_control.showQuestions(resetQuiz);
			}
		}
	}
	
	/**
	 * Resets the text field and the choice group.
	 */
	public void reset() {
		_textName.setString("");
		// Selects the first entry, male.
		_choiceGroup.setSelectedIndex(0, true);
	}

}
