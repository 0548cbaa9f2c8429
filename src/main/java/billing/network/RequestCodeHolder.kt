package billing.network

/** A result that carries the code of the request it answers. */
interface RequestCodeHolder {
    var code: Int
}
