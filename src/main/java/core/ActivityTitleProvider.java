/*
 * Contract for supplying a title string for a given Activity.
 */
package core;

import android.app.Activity;

public interface ActivityTitleProvider {
    String getTitle(Activity activity);
}
