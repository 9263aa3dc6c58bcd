/*
 * Event object holding an action type and optional message text.
 */
package cn.rentelio.dong.base;

public class ActionEvent {

    public ActionType type;

    public String message;

}
