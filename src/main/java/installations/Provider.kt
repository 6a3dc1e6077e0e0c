package installations

/**
 * A provider as app.common.view.AppUtils.createKodeinProvider builds it: the scope it belongs to and
 * the factory that makes its instance. (The class it stood for in the first commit is unidentified.)
 */
class Provider(val scope: Any?, val factory: Any?)
