package model

/** What a BasePresenter creates from its type argument: a class with a no-argument constructor. */
interface Contract<T>
