package app.di;

/**
 * Wraps a Function1 as an observer. It forwards each onChanged value to the function, and it bases
 * equality and hashing on that function.
 */
public final class ObserverWrapper implements KeyedSource, KeyedWrapper
{
    public final Function1 function;

    public ObserverWrapper(Function1 function)
    {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj)
    {
        this.function.invoke(obj);
    }

    @Override
    public final int hashCode()
    {
        return this.function.hashCode();
    }

    @Override
    public final boolean equals(Object obj)
    {
        // Two wrappers around the same function compare equal, so a wrapper made later matches the
        // one registered earlier. The other object must implement both interfaces, or the result
        // is false.
        boolean flag = false;
        if(obj instanceof KeyedSource && obj instanceof KeyedWrapper)
        {
            flag = ObjectsUtils.equal(function, ((KeyedWrapper)obj).getSource());
        }
        return flag;
    }

    @Override
    public final Function1 getSource()
    {
        return function;
    }
}
