// Stand-in for the X5 browser (com.tencent.smtt.sdk), a renderer that is not rebuilt here; the
// settings of the X5 core have no counterpart to set here. The short names are the library's own.
package com.tencent.smtt.sdk;

public class t {
    public enum a_2 {
        ON
    }

    public void a(boolean value) {
    }

    public void b(boolean value) {
    }

    public void c(boolean value) {
    }

    public void d(int value) {
    }

    public void e(boolean value) {
    }

    public void f(boolean value) {
    }

    public void g(boolean value) {
    }

    public void h(boolean value) {
    }

    public void i(boolean value) {
    }

    public void j(boolean value) {
    }

    public void k(boolean value) {
    }

    public void l(a_2 value) {
    }

    public void m(boolean value) {
    }

    public void n(boolean value) {
    }

    public void o(boolean value) {
    }
}
