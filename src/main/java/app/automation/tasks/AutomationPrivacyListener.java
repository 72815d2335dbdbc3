/*
 * Reacts to privacy-manager feature changes by passing the held InAppAutomation to the static
 * InAppAutomation.b, so every change of enabled features repeats that call.
 */
package app.automation.tasks;

import com.urbanairship.PrivacyManager;
import com.urbanairship.automation.InAppAutomation;

public final class AutomationPrivacyListener implements PrivacyManager.Listener {
    public final InAppAutomation automation;

    public AutomationPrivacyListener(InAppAutomation automation) {
        this.automation = automation;
    }

    @Override // com.urbanairship.PrivacyManager.Listener
    public final void onEnabledFeaturesChanged() {
        InAppAutomation.b(this.automation);
    }
}
