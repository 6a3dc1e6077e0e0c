/*
 * Computes one of two results from an EntryRegistry, chosen by classId. Id 0 groups the registry's
 * entries by key; any other id reads the registry's groupedEntries lazy and pairs each key with a
 * value built from the millis of one entry in that key's list.
 */
package app.time;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jw.ApiUtils;

import nv.d0_2;

public final class DurationMapLoader implements zv.a_2 {
    public final int classId;
    public final EntryRegistry registry;

    public DurationMapLoader(EntryRegistry registry, int classId) {
        this.classId = classId;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                Iterable actionsFilterCount = (Iterable) registry.entries;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // LinkedHashMap keeps keys in first-seen order and entries in registry order: keys
                // A, B, A give {A=[1st, 3rd], B=[2nd]}.
                for (Object originalId : actionsFilterCount) {
                    String originalIdResourceId = ((DeviceMapper) originalId).key;
                    List list = (List) linkedHashMap.get(originalIdResourceId);
                    if (list == null) {
                        list = new ArrayList();
                        linkedHashMap.put(originalIdResourceId, list);
                    }
                    list.add(originalId);
                }
                return linkedHashMap;
            default:
                Map timestampMap = (Map) this.registry.groupedEntries.getValue();
                // Sized to the map so one pair per key fits without growth.
                ArrayList arrayList3 = new ArrayList(timestampMap.size());
                for (Map.Entry timestamp : (Set<Map.Entry>) timestampMap.entrySet()) {
                    Object key = timestamp.getKey();
                    // The millis go to ApiUtils.L with MILLISECONDS, and the long it returns is
                    // wrapped in a zy.a_2 before pairing with the key.
                    long jN = ApiUtils.L(((DeviceMapper) nv.o_2.s0((List) timestamp.getValue())).millis, zy.c_2.MILLISECONDS);
                    zy.a_2 timestampDuration = new zy.a_2(jN);
                    arrayList3.add(new mv.k_2(key, timestampDuration));
                }
                return d0_2.W(arrayList3);
        }
    }
}
