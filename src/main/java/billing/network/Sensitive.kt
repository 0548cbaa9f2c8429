package billing.network

/** A result that carries the code of the request it answers. */
interface Sensitive {
    var code: Int
}
