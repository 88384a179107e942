/*
 * Declares no required type converters: requiredConverters returns an empty list.
 */
package app.currency.data;

import java.util.Collections;
import java.util.List;

public final class MasterDataTypeDaoRequirements extends DbTaskHub {
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }
}
