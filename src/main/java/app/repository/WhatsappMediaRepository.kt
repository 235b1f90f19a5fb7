package app.repository

// The media coroutines name the media repository by this name.
typealias WhatsappMediaRepository = StatusRepository
