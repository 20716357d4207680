/*
 * Stand-in for a field type of BufferState from a library that is not known; nothing calls a member.
 */
package b.e.a.a;

public class q {
}
