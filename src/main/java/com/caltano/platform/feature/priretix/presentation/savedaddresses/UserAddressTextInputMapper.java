/*
 * Builds the delivery address form's text inputs, one per UserAddressTextInputTag entry and in
 * enum order. SuggestedDeliveryAddressModelStateFactory uses this for its starting inputs. Each
 * call sizes a new list to the entry count up front and fills it with new inputs.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public abstract class UserAddressTextInputMapper {
    @NotNull
    public static ArrayList<UserAddressTextInput> textInputs() {
        EnumEntries<UserAddressTextInputTag> enumEntries = UserAddressTextInputTag.getEntries();
        ArrayList<UserAddressTextInput> arrayList = new ArrayList<>(enumEntries.size());
        UserAddressTextInput userAddressTextInput;
        for (UserAddressTextInputTag userAddressTextInputTag : enumEntries) {
            // The switch runs on the ordinal: cases 0 to 4 are ADDRESS_ALIAS, ADDRESS, CITY, STATE
            // and POSTAL_CODE. Every case builds the same input: the tag with true, false, empty
            // text and null.
            switch (userAddressTextInputTag.ordinal()) {
                case 0:
                    userAddressTextInput = new UserAddressTextInput(userAddressTextInputTag, true, false, "", null);
                    break;
                case 1:
                    userAddressTextInput = new UserAddressTextInput(userAddressTextInputTag, true, false, "", null);
                    break;
                case 2:
                    userAddressTextInput = new UserAddressTextInput(userAddressTextInputTag, true, false, "", null);
                    break;
                case 3:
                    userAddressTextInput = new UserAddressTextInput(userAddressTextInputTag, true, false, "", null);
                    break;
                case 4:
                    userAddressTextInput = new UserAddressTextInput(userAddressTextInputTag, true, false, "", null);
                    break;
                // A tag with ordinal above 4 lands here and throws, so adding a value to
                // UserAddressTextInputTag needs a matching case above.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            arrayList.add(userAddressTextInput);
        }
        // With the five tags, the list holds five inputs, ADDRESS_ALIAS first and POSTAL_CODE
        // last.
        return arrayList;
    }
}
