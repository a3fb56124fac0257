/*
 * Immutable pair of an activity result code and its returned Intent.
 */
package unnamed;

import android.content.Intent;

public final class TaskResult {
    public final int resultCode;
    public final Intent data;

    public TaskResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
