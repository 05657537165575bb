package app.di;

public final class ArgumentSpec {
    public final String name;
    public final boolean isVarArg;
    public final boolean isLazy;
    public final boolean nonZero;
    public final boolean nonNegative;

    @Override
    @lombok.Generated
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ArgumentSpec)) return false;
        final ArgumentSpec other = (ArgumentSpec)o;
        if (this.isVarArg != other.isVarArg) return false;
        if (this.isLazy != other.isLazy) return false;
        if (this.nonZero != other.nonZero) return false;
        if (this.nonNegative != other.nonNegative) return false;
        final Object this$name = this.name;
        final Object other$name = other.name;
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        return true;
    }

    @Override
    @lombok.Generated
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isVarArg ? 79 : 97);
        result = result * PRIME + (this.isLazy ? 79 : 97);
        result = result * PRIME + (this.nonZero ? 79 : 97);
        result = result * PRIME + (this.nonNegative ? 79 : 97);
        final Object $name = this.name;
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        return result;
    }

    @lombok.Generated
    public ArgumentSpec(final String name, final boolean isVarArg, final boolean isLazy, final boolean nonZero, final boolean nonNegative) {
        this.name = name;
        this.isVarArg = isVarArg;
        this.isLazy = isLazy;
        this.nonZero = nonZero;
        this.nonNegative = nonNegative;
    }

    @Override
    @lombok.Generated
    public final String toString() {
        return "FunctionParameterDefinition(name=" + this.name + ", isVarArg=" + this.isVarArg + ", isLazy=" + this.isLazy + ", nonZero=" + this.nonZero + ", nonNegative=" + this.nonNegative + ")";
    }
}
