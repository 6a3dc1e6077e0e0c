package app.common.callback;

/**
 * The creator an argument provider calls (AppUtils.createKodeinProvider); its members are unknown,
 * nothing in the program calls it.
 */
public interface a_2 {
}
