package core

import java.io.IOException

/** A request the server answered with an error status; [code] is the HTTP status. */
class ApiException(message: String, val code: Int) : IOException(message)
