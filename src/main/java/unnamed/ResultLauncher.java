/*
 * Starts an activity for a result under the request code registered for key.
 */
package unnamed;

public final class ResultLauncher {
    private final ResultRegistry registry;
    private final String key;
    private final StringDecoder contract;

    public ResultLauncher(ResultRegistry registry, String key, StringDecoder contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        // registerKey(key) must run first: an unknown key gives a null code, and unboxing it
        // throws NullPointerException.
        registry.activity.startActivityForResult(contract.createIntent(registry.activity, input), registry.codes.get(key));
    }
}
