// Stand-in for the components factory: a(container) makes a component from the container.
package c.d.c.m;

public interface i {
    Object a(e_2 container);
}
