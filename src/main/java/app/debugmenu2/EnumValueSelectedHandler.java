/*
 * Forwards a choice of a configuration enum value to the view model as an intent. The value sent
 * is the one fixed at construction, not the argument given to invoke. It is wrapped as a
 * multiselect or a single-value selection, depending on the enum data's flag.
 */
package app.debugmenu2;

import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel;
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnumValueSelectedHandler implements Function1 {
    public final DefaultMutableConfigurationViewModel viewModel;
    public final DefaultMutableConfigurationViewModel.EnumData enumData;
    public final Object value;

    public EnumValueSelectedHandler(
            DefaultMutableConfigurationViewModel viewModel, DefaultMutableConfigurationViewModel.EnumData enumData,
            Object value) {
        this.viewModel = viewModel;
        this.enumData = enumData;
        this.value = value;
    }

    @Override
    public Object invoke(Object selectedObj) {
        // The flag is read on every invoke, so the intent type follows whatever isMultiselect
        // holds at that moment.
        boolean isMultiselect = enumData.isMultiselect;
        Object value = this.value;
        MutableConfigurationIntent intent;
        if (isMultiselect) {
            intent = new MutableConfigurationIntent.OnMultiselectValueSelected(value);
        } else {
            intent = new MutableConfigurationIntent.OnValueSelected(value);
        }
        viewModel.onIntent(intent);
        // Returns Unit.INSTANCE because a Kotlin Function1 must return a result object.
        return Unit.INSTANCE;
    }
}
