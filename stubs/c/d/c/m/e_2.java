// Stand-in for the components container: c(type) gives the set of registered instances of a type.
package c.d.c.m;

import java.util.Set;

public interface e_2 {
    <T> Set<T> c(Class<T> type);
}
