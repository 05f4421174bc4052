/*
 * Declares callbacks for an alarm item being added or removed, plus stop().
 */
package MPZuckCd1DZ0SWQKU7eY63sNc5;

import com.lanbelix.features.alarms.TerraAlarmItem;

public interface AlarmListener {
    void stop();

    void onAlarmAdded(TerraAlarmItem alarmItem);

    void onAlarmRemoved(TerraAlarmItem alarmItem);
}
