/*
 * Base for an action on a target that carries a priority and a group id; subclasses define
 * execute.
 */
package androidx;

public abstract class ViewAction {

    public final int groupId;

    public final int priority;

    public ViewAction(int priority, int groupId) {
        this.priority = priority;
        this.groupId = groupId;
    }

    public abstract void execute(ActionTarget target);

}
