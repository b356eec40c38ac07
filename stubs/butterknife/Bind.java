/*
 * Stand-in for ButterKnife 7's @Bind, which the 8.0.1 library here does not have:
 * it only marks the fields that the class's own $$ViewBinder binds.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
