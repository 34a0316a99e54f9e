package app.cyvimex.ir.domain.model;

/** A city that the explore tab offers. */
public class City {
}
