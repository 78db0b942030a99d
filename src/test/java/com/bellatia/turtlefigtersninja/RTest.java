/*
 * Checks that every field of R's nested classes matches exactly one resource that aapt lists from
 * the packaged file, each written as a hex id plus package:type/name.
 */
package com.bellatia.turtlefigtersninja;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdInRNamesItsPackagedResource() throws Exception {
        Set<String> inR = new TreeSet<>();
        for (Class<?> type : R.class.getClasses())
            for (Field field : type.getFields())
                inR.add(String.format("0x%08x %s:%s/%s", field.getInt(null),
                        R.class.getPackageName(), type.getSimpleName(), field.getName()));
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/turtlefigtersninja.ap_").start();
        // All output is read before waitFor, so a full pipe cannot stall aapt.
        Matcher spec = Pattern.compile("spec resource (\\S+ \\S+):").matcher(new String(aapt.getInputStream().readAllBytes()));
        Set<String> packaged = new TreeSet<>();
        while (spec.find()) packaged.add(spec.group(1));
        assertEquals(0, aapt.waitFor());
        assertEquals(inR, packaged);
    }
}
