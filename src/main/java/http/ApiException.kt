package http

/** A backend answer whose status is not 1 (success): code is the server's status, message its msg. */
class ApiException(val code: Int, message: String) : Exception(message)
