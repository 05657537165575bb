/*
 * Task that, when run, checks the host's appInstance with Checks2.requireAppInstance and asks it
 * for conditional user properties matching originName and name, handing the results to onResult.
 * onSuccess calls the same listener with null.
 */
package app.di;

public final class SetConditionalPropertyTask extends BaseTask {
    public final String name;
    public final ResultListener onResult;
    public final String originName;
    public final TaskHost host;

    public SetConditionalPropertyTask(TaskHost taskHost, String originName, String name, ResultListener resultListener) {
        super(taskHost, true);
        this.host = taskHost;
        this.originName = originName;
        this.name = name;
        this.onResult = resultListener;
    }

    @Override
    public final void onSuccess() {
        onResult.accept(null);
    }

    @Override
    public final void run() {
        AppInstance appInstance = host.appInstance;
        Checks2.requireAppInstance(appInstance);
        appInstance.getConditionalUserProperties(originName, name, onResult);
    }
}
